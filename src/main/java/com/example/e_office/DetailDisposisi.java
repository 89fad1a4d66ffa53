/*
 * Shows one disposition record fetched from the server and offers four buttons that open follow-up
 * screens for it. onCreate binds the views, reads the record id and user id from the launching
 * intent, wires the buttons, then calls fetchData, which posts one Volley request and fills the
 * text views from the JSON reply. The reply also sets asal_surat, perihal_surat and
 * tgl_registrasi_surat, which the finish and disposition buttons forward; until a successful reply
 * arrives those three fields are null, so a tap before then forwards null extras.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.e_office.app.AppConfig;
import com.example.e_office.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailDisposisi extends AppCompatActivity {
    private static final String TAG = DetailDisposisi.class.getSimpleName();
    TextView txt_urgensi, txt_asal_naskah, txt_tanggal_naskah, txt_nomor, txt_hal, txt_pemberi, txt_isi, txt_catatan, txt_tanggal_disposisi;
    LinearLayout btn_baca, btn_riwayat, btn_selesai, btn_disposisi;
    /**
     * mode and from are fixed values sent as extras, while asal_surat, perihal_surat and
     * tgl_registrasi_surat are written only by fetchData's response handler.
     */
    String nid, iduser,asal_surat,perihal_surat,tgl_registrasi_surat, mode="dispo", from="dispo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_disposisi);
        // actionBar and getSupportActionBar() return the same bar; if the theme supplies no action
        // bar, these calls throw a NullPointerException.
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The title is passed through Html.fromHtml so the font tag draws it in white.
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'> Detail Disposisi </font>"));

        txt_urgensi = findViewById(R.id.txt_urgensi);
        txt_asal_naskah = findViewById(R.id.txt_asalsu);
        txt_tanggal_naskah = findViewById(R.id.txt_tgl);
        txt_nomor = findViewById(R.id.txt_nosur);
        txt_hal = findViewById(R.id.txt_hal);
        txt_pemberi = findViewById(R.id.txt_pemberi);
        txt_isi = findViewById(R.id.txt_isi);
        txt_catatan = findViewById(R.id.txt_catatan);
        txt_tanggal_disposisi = findViewById(R.id.txt_tgl_dispo);

        btn_baca = findViewById(R.id.baca);
        btn_disposisi = findViewById(R.id.disposisi);
        btn_riwayat = findViewById(R.id.perkembangan);
        btn_selesai = findViewById(R.id.selesai);

        Intent i= getIntent();
        // DisposisiActivity.onDisposisiSelected supplies both extras. A missing extra is
        // concatenated into the request URL as the text "null".
        nid=i.getStringExtra("nid");
        iduser=i.getStringExtra("id_user");

        btn_baca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reader is opened with mode "dispo" together with the record and user ids.
                Intent i= new Intent(DetailDisposisi.this,BacaNaskah.class);
                i.putExtra("nid",nid);
                i.putExtra("id_user",iduser);
                i.putExtra("mode", mode);
                startActivity(i);
            }
        });

        btn_selesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The letter fields are read when the button is tapped, so they hold the last
                // reply's values only if fetchData has already succeeded.
                Intent i= new Intent(DetailDisposisi.this,FormSelesai.class);
                i.putExtra("nid",nid);
                i.putExtra("id_user",iduser);
                i.putExtra("asal_naskah", asal_surat);
                i.putExtra("perihal", perihal_surat);
                i.putExtra("tgl_registrasi", tgl_registrasi_surat);
                startActivity(i);
            }
        });

        btn_disposisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(DetailDisposisi.this,FormDisposisi.class);
                i.putExtra("nid",nid);
                i.putExtra("id_user",iduser);
                i.putExtra("asal_naskah", asal_surat);
                i.putExtra("perihal", perihal_surat);
                i.putExtra("tgl_registrasi", tgl_registrasi_surat);
                i.putExtra("from", from);
                startActivity(i);
            }
        });

        btn_riwayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen receives only the record id and a vertical orientation
                // constant, not the user id.
                Intent i= new Intent(DetailDisposisi.this,HistoryActivity.class);
                i.putExtra("nid",nid);
                i.putExtra("orientation", LinearLayoutManager.VERTICAL);
                startActivity(i);
            }
        });

        // Runs after all views are bound, because the response handler writes straight into the
        // text views.
        fetchData();
    }

    /**
     * Builds the URL as the configured base followed by nid, "&id=" and iduser; for example nid
     * "12" and user "7" give base + "12&id=7". The parameters travel in the query string, and no
     * request body is supplied.
     */
    private void fetchData()
    {
        // The tag is only the label given to the request queue; DetailOutbox uses the same string.
        String tag_string_req = "req_login";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.URL_GET_DISPOSISI_DETAIL+nid+"&id="+iduser, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // All nine getString reads come before any setText or field assignment, so a
                    // single missing key throws JSONException and leaves every view and forwarded
                    // field unchanged.
                    JSONObject jObj = new JSONObject(response);
                    String Urgensi = jObj.getString("Urgensi");
                    String Instansipengirim = jObj.getString("Instansipengirim");
                    String Tgl = jObj.getString("Tgl");
                    String Nomor = jObj.getString("Nomor");
                    String Hal = jObj.getString("Hal");
                    String Pengirim = jObj.getString("Pengirim");
                    String IsiDisposisi = jObj.getString("IsiDisposisi");
                    String Keterangan = jObj.getString("Keterangan");
                    String NTglReg = jObj.getString("NTglReg");
                    Log.d("message", Nomor);
                    // The value forwarded as tgl_registrasi is Tgl, the same date shown in
                    // txt_tanggal_naskah, while NTglReg appears only in txt_tanggal_disposisi.
                    asal_surat=Instansipengirim;
                    perihal_surat=Hal;
                    tgl_registrasi_surat=Tgl;

                    txt_urgensi.setText(Urgensi);
                    txt_asal_naskah.setText(Instansipengirim);
                    txt_tanggal_naskah.setText(Tgl);
                    txt_nomor.setText(Nomor);
                    txt_hal.setText(Hal);
                    txt_pemberi.setText(Pengirim);
                    txt_isi.setText(IsiDisposisi);
                    txt_catatan.setText(Keterangan);
                    txt_tanggal_disposisi.setText(NTglReg);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not a JSON object, or that lacks a key, ends here with a
                    // generic server-error toast.
                    Toast.makeText(getApplicationContext(),
                            "Kesalahan Server", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures show Volley's error message, and the views keep their
                // layout defaults.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        AppController.getInstance(this).addToRequestQueue(strReq, tag_string_req);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow finishes the activity instead of navigating to a declared parent, so
        // control returns to whichever screen launched it.
        if (id == android.R.id.home) {
            // close this activity and return to the previous one
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
