/*
 * Shows the details of one outgoing letter and lets the user open it for reading. onCreate binds
 * the views, loads the logged-in user's id from the local SQLite store, reads nid and jenis from
 * the intent, and calls fetchData. fetchData posts one Volley request keyed by nid and jenis and
 * writes five JSON fields into the text views. The read button forwards nid, jenis and the fixed
 * mode "out" to BacaNaskah.
 */
package com.example.e_office;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.e_office.app.AppConfig;
import com.example.e_office.app.AppController;
import com.example.e_office.helper.SQLiteHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class DetailOutbox extends AppCompatActivity {
    private static final String TAG = DetailOutbox.class.getSimpleName();
    TextView txt_nomor_surat, txt_hal, txt_pembuat, txt_tanggal, txt_jenis;
    LinearLayout btn_baca, btn_disposisi, btn_riwayat;
    /**
     * mode is the constant "out" sent to the reader; nid and jenis come from the launching intent.
     */
    String nid, jenis, mode="out", id_user;
    SQLiteHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_outbox);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'> Detail Surat </font>"));
        txt_nomor_surat = findViewById(R.id.txt_nosur);
        txt_hal = findViewById(R.id.txt_hal);
        txt_pembuat = findViewById(R.id.txt_pengunggah);
        txt_tanggal = findViewById(R.id.txt_tgl_reg);
        txt_jenis=findViewById(R.id.txt_jenis);

        btn_baca = findViewById(R.id.baca);
        // The SQLite helper is built on the application context, so it does not hold on to this
        // activity.
        db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        id_user = user.get("id_user");
        Intent i= getIntent();
        nid=i.getStringExtra("nid");
        jenis=i.getStringExtra("jenis");
        // The request is queued before the button listener is set, which is harmless because
        // Volley delivers the reply on the main thread only after onCreate returns.
        fetchData();

        btn_baca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(DetailOutbox.this,BacaNaskah.class);
                i.putExtra("nid",nid);
                // jenis here is the field taken from the intent, not the type string returned by
                // the server.
                i.putExtra("jenis",jenis);
                i.putExtra("mode", mode);
                startActivity(i);
            }
        });
    }

    /**
     * The URL is the configured base followed by nid, "&Jenis=" and jenis; a missing extra is
     * concatenated as the text "null", for example base + "12&Jenis=null".
     */
    private void fetchData()
    {
        String tag_string_req = "req_login";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.URL_GET_OUTBOX_DETAIL+nid+"&Jenis="+jenis, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // All five keys are read before any view is updated, so one missing key aborts
                    // the whole update through the catch below.
                    JSONObject jObj = new JSONObject(response);
                    String Nomor = jObj.getString("NoSuratFinal");
                    String Hal = jObj.getString("Hal");
                    // This local jenis shadows the field, so the server's value only changes the
                    // displayed text and never what the read button sends.
                    String jenis = jObj.getString("Jenis");
                    String user = jObj.getString("Create");
                    String tgl = jObj.getString("TglReg");

                    txt_nomor_surat.setText(Nomor);
                    txt_hal.setText(Hal);
                    txt_jenis.setText(jenis);
                    txt_pembuat.setText(user);
                    txt_tanggal.setText(tgl);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Kesalahan Server", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the message under the class tag before showing it to the user.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        AppController.getInstance(this).addToRequestQueue(strReq, tag_string_req);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes the activity and returns to whichever screen opened it.
        if (id == android.R.id.home) {
            // close this activity and return to the previous one
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
