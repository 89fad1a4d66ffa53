/*
 * Requests one letter's disposition history as a JSON array, converts it to DataDisposisi objects
 * with Gson and shows them in a RecyclerView. The adapter reads the steps list, and the response
 * handler empties and refills that same list in place before telling the adapter to redraw. The
 * layout direction comes from the orientation extra and defaults to vertical.
 */
package com.example.e_office;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.e_office.app.AppConfig;
import com.example.e_office.app.AppController;
import com.example.e_office.helper.DataDisposisi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the steps of one letter's dispositions, oldest first, in the orientation its caller gives.
 */
public class HistoryActivity extends AppCompatActivity {
    /**
     * Shared by the adapter and the response handler. It is changed in place and never reassigned,
     * so the adapter always sees the current rows.
     */
    private final List<DataDisposisi> steps = new ArrayList<>();
    private RecyclerView.Adapter<RowHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'> Riwayat Disposisi </font>"));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                getIntent().getIntExtra("orientation", LinearLayoutManager.VERTICAL), false));
        mAdapter = new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(HistoryActivity.this).inflate(R.layout.history_row, parent, false));
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                DataDisposisi step = steps.get(position);
                holder.tanggal.setText(step.getNTglDispo());
                holder.pelaku.setText(step.getPelakuId());
                holder.tujuan.setText(step.getTujuan());
                // Action and status share one field; for example, an action "A" with status "B"
                // shows as "A (B)".
                holder.tindakan.setText(step.getTindakanID() + " (" + step.getStatus() + ")");
                holder.ket.setText(step.getKet());
            }

            @Override
            public int getItemCount() {
                return steps.size();
            }
        };
        recyclerView.setAdapter(mAdapter);

        // nid is appended directly to URL_HISTORY, which must end where the letter id goes.
        JsonArrayRequest req = new JsonArrayRequest(AppConfig.URL_HISTORY + getIntent().getStringExtra("nid"),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Clearing first means a repeated response replaces the rows instead of
                        // adding duplicates.
                        steps.clear();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // DataDisposisi objects rather than generic maps.
                        steps.addAll(new Gson().<List<DataDisposisi>>fromJson(response.toString(),
                                new TypeToken<List<DataDisposisi>>() {
                                }.getType()));
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list keeps whatever it showed before, which is empty on the first
                // load.
                Toast.makeText(getApplicationContext(),
                        "Riwayat tidak dapat dimuat", Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance(this).addToRequestQueue(req, "req_history");
    }

    /**
     * Holds the five text views of one history_row, so binding doesn't search the view tree again.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        TextView tanggal, pelaku, tujuan, tindakan, ket;

        RowHolder(View view) {
            super(view);
            tanggal = view.findViewById(R.id.txt_tgl_dispo);
            pelaku = view.findViewById(R.id.txt_pemberi);
            tujuan = view.findViewById(R.id.txt_tujuan);
            tindakan = view.findViewById(R.id.txt_isi);
            ket = view.findViewById(R.id.txt_catatan);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
