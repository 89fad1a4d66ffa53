/*
 * Fills the letter's origin, subject and date from the Intent. On the send button it posts
 * params() to url() followed by the id_user extra. Subclasses change the screen by overriding
 * layout(), url() and params(). onCreate calls layout() first, so an override must not depend on
 * state set later. The server's JSON reply decides the outcome: its message is always shown, and
 * the screen closes only when error is false.
 */
package com.example.e_office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.e_office.app.AppConfig;
import com.example.e_office.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks a disposition finished, with a note. FormDisposisi extends it with its own layout, address
 * and parameters.
 */
public class FormSelesai extends AppCompatActivity {
    EditText txt_catatan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() can be overridden, so a subclass's layout is inflated here; it must contain
        // every view id looked up below.
        setContentView(layout());
        Intent i = getIntent();
        ((TextView) findViewById(R.id.txt_asalsu)).setText(i.getStringExtra("asal_naskah"));
        ((TextView) findViewById(R.id.txt_hal)).setText(i.getStringExtra("perihal"));
        ((TextView) findViewById(R.id.txt_tgl)).setText(i.getStringExtra("tgl_registrasi"));
        txt_catatan = findViewById(R.id.txt_catatan);
        findViewById(R.id.btn_kirim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kirim();
            }
        });
    }

    /**
     * Overridable hooks whose base versions describe the plain finish form.
     */
    protected int layout() {
        return R.layout.activity_form_selesai;
    }

    protected String url() {
        return AppConfig.URL_SEND_SELESAI;
    }

    protected Map<String, String> params() {
        Map<String, String> params = new HashMap<String, String>();
        // The posted key is spelled "NId" while the Intent extra is "nid"; keep both spellings as
        // they are.
        params.put("NId", getIntent().getStringExtra("nid"));
        params.put("catatan", txt_catatan.getText().toString());
        return params;
    }

    private void kirim() {
        // params() is built once per tap, so the note sent is whatever the field held at that
        // moment.
        final Map<String, String> params = params();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url() + getIntent().getStringExtra("id_user"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                    // A reply with error true leaves the form open, so the user can edit the note
                    // and send again.
                    if (!jObj.getBoolean("error")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Kesalahan Server", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        AppController.getInstance(this).addToRequestQueue(strReq, "req_kirim");
    }
}
