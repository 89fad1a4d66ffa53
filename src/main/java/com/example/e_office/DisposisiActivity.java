/*
 * Lists the user's dispositions in a RecyclerView, with an optional date-range filter, text search
 * and pull-to-refresh. onCreate reads the user id from local SQLite and binds the adapter to
 * disposisiList. Because the start field begins empty, it also queues an unfiltered load through
 * fetchDisposisiDefault. Picking either date runs updateLabel, which writes both calendars into
 * the fields, sets dari and sampai, and reloads through fetchDisposisi with that range. onRefresh
 * and onRestart choose between the two loaders by whether dari is empty, and tapping an item opens
 * DetailDisposisi with its nid and the user id.
 */
package com.example.e_office;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.e_office.adapter.DisposisiAdapter;
import com.example.e_office.app.AppConfig;
import com.example.e_office.helper.DataDisposisi;
import com.example.e_office.helper.MyApplication;
import com.example.e_office.helper.MyDividerItem;
import com.example.e_office.helper.SQLiteHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class DisposisiActivity extends AppCompatActivity  implements DisposisiAdapter.DisposisiAdapterListener,SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DisposisiActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private DisposisiAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter; the loaders change it in place and then
     * call notifyDataSetChanged, so the field must not be reassigned.
     */
    private List<DataDisposisi> disposisiList;
    private SearchView searchView;
    FrameLayout not_found;
    SQLiteHandler db;
    String iduser, nama;
    SwipeRefreshLayout swipeRefreshLayout;
    EditText txt_dari, txt_sampai;
    /**
     * myCalendar backs the start date and myCalenderSampai the end date; both begin at the current
     * date and time.
     */
    Calendar myCalendar, myCalenderSampai;
    Button btn_submit;
    /**
     * dari stays as the field's initial text until a date is picked, which keeps onRefresh on the
     * unfiltered loader; sampai stays null until then.
     */
    String dari, sampai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disposisi);
        not_found = findViewById(R.id.not_found);
        txt_dari = findViewById(R.id.txt_dari);
        txt_sampai = findViewById(R.id.txt_sampai);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        iduser = user.get("id_user");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.toolbar_title_disposis);
        recyclerView = findViewById(R.id.recycler_view);
        disposisiList = new ArrayList<>();
        // The activity is passed as the adapter's listener, so item taps arrive in
        // onDisposisiSelected.
        mAdapter = new DisposisiAdapter(this, disposisiList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a vertical divider with 36 passed as its offset argument.
        recyclerView.addItemDecoration(new MyDividerItem(this, LinearLayoutManager.VERTICAL, 36));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Read right after inflation, so the unfiltered load below runs only if the layout leaves
        // the start field empty.
        dari = txt_dari.getText().toString();

        if (dari.equals("")) {
            // no date filter yet: load the full list
            swipeRefreshLayout.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Posting defers this until after onCreate returns and the refresh
                            // layout is attached, so the spinner can be shown.
                            swipeRefreshLayout.setRefreshing(true);
                            fetchDisposisiDefault();
                        }
                    }
            );
        }


        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // myCalendar is assigned further down, but this listener runs only after a click
                // opens the dialog, by which time onCreate has finished.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // updateLabel formats both calendars, so picking only a start date also fills the
                // end field with the end calendar's value, today's date, and triggers a filtered
                // load.
                updateLabel();
            }

        };

        myCalendar = Calendar.getInstance();
        myCalenderSampai = Calendar.getInstance();
        txt_dari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the calendar's current value, so it reopens on the last date
                // picked.
                new DatePickerDialog(DisposisiActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final DatePickerDialog.OnDateSetListener datesampai = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalenderSampai.set(Calendar.YEAR, year);
                myCalenderSampai.set(Calendar.MONTH, monthOfYear);
                myCalenderSampai.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Either picker leads to the same reload with both dates.
                updateLabel();
            }

        };

        txt_sampai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(DisposisiActivity.this, datesampai, myCalenderSampai
                        .get(Calendar.YEAR), myCalenderSampai.get(Calendar.MONTH),
                        myCalenderSampai.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    private void updateLabel() {

        // monthOfYear from the picker is zero-based while the pattern prints months one-based, so
        // month index 2 on day 5 prints as "05-03-" followed by the year; Locale.US keeps the
        // digits ASCII.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        txt_dari.setText(sdf.format(myCalendar.getTime()));
        txt_sampai.setText(sdf.format(myCalenderSampai.getTime()));
        dari = txt_dari.getText().toString();
        sampai = txt_sampai.getText().toString();

        // Empties the shared list; the adapter learns of the change only when the reload's
        // response calls notifyDataSetChanged.
        disposisiList.removeAll(disposisiList);

        // reload the list filtered by the chosen date range
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        fetchDisposisi();
                    }
                }
        );

    }

    /**
     * Fetching disposisi json array for the chosen date range
     * and parsing the JSON and loading
     * it into the recycler view.
     */
    private void fetchDisposisi() {
        // The spinner is set again here so that calls from onRefresh and from updateLabel both
        // show it.
        swipeRefreshLayout.setRefreshing(true);
        // make fresh volley request and get json
        JsonArrayRequest jsonRequest = new JsonArrayRequest(AppConfig.URL_GET_DISPOSISI+iduser+"&start="+dari+"&end="+sampai,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // check for response
                        if (response == null) {
                            // couldn't fetch disposisi. Pull to refresh
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getApplicationContext(),
                                    "Couldn't fetch the data! Please try again.",
                                    Toast.LENGTH_LONG).show();

                            return;
                        }

                        // Any successful reply hides the not-found overlay, including an empty
                        // array, which leaves an empty list with no message.
                        not_found.setVisibility(View.GONE);
                        /**
                         * Parsing json
                         */

                        List<DataDisposisi> items = new Gson().fromJson(response.toString(), new TypeToken<List<DataDisposisi>>() {
                        }.getType());


                        // adding disposisi to disposisi array
                        disposisiList.clear();
                        // Clearing before adding replaces the rows instead of appending, so
                        // repeated refreshes do not duplicate items.
                        disposisiList.addAll(items);

                        // refreshing recycler view
                        mAdapter.notifyDataSetChanged();

                        // stop disposisi pull to refresh loader
                        swipeRefreshLayout.setRefreshing(false);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Earlier items stay in disposisiList. Only the not-found view is shown over them.
                not_found.setVisibility(View.VISIBLE);

                // stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Fetching disposisi json array without a date filter
     * and parsing the JSON and loading
     * it into the recycler view.
     */
    private void fetchDisposisiDefault() {
        swipeRefreshLayout.setRefreshing(true);
        // make fresh volley request and get json
        JsonArrayRequest jsonRequest = new JsonArrayRequest(AppConfig.URL_GET_DISPOSISI+iduser,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // check for response
                        if (response == null) {
                            // couldn't fetch disposisi. Pull to refresh
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getApplicationContext(),
                                    "Couldn't fetch the data! Please try again.",
                                    Toast.LENGTH_LONG).show();

                            return;
                        }

                        not_found.setVisibility(View.GONE);
                        /**
                         * Parsing json
                         */

                        List<DataDisposisi> items = new Gson().fromJson(response.toString(), new TypeToken<List<DataDisposisi>>() {
                        }.getType());


                        // adding disposisi to disposisi array
                        disposisiList.clear();
                        disposisiList.addAll(items);

                        // refreshing recycler view
                        mAdapter.notifyDataSetChanged();

                        // stop disposisi pull to refresh loader
                        swipeRefreshLayout.setRefreshing(false);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or HTTP failure, only the overlay is shown here and no toast
                // appears; the list keeps whatever it already held.
                not_found.setVisibility(View.VISIBLE);

                // stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonRequest);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main must contain an action_search item whose action view is a SearchView;
        // otherwise the lookup or the cast below fails.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Without an unlimited maximum width, the expanded search box would not span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false leaves the SearchView free to run its own default submit
                // handling after the filter.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_search) {
            // The search item is handled by its action view, so the click is consumed here.
            return true;
        }
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // close this activity and return to the previous one
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // close search view on back button pressed
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Making notification bar white with dark icons
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag is ORed into the existing flags so the other system UI
            // flags are kept.
            int flag = view.getSystemUiVisibility();
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flag);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    @Override
    public void onDisposisiSelected(DataDisposisi disposisi) {
        Intent i = new Intent(DisposisiActivity.this, DetailDisposisi.class);
        // The item's nid and the logged-in user id become DetailDisposisi's request parameters.
        i.putExtra("nid", disposisi.getNId());
        i.putExtra("id_user", iduser);
        startActivity(i);
    }

    @Override
    public void onRefresh() {
        // Once any date has been picked, dari never returns to empty, so every later refresh stays
        // filtered.
        if (dari.equals("")) {
            fetchDisposisiDefault();
        } else {
            fetchDisposisi();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads each time the activity restarts after being stopped, using whichever loader
        // onRefresh selects.
        onRefresh();
    }
}
