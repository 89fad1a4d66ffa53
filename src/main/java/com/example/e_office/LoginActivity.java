/*
 * Entry screen of the app. If the stored session is already signed in, it goes straight to
 * DisposisiActivity without drawing its own layout. Otherwise it posts the username and password
 * to the login URL. A successful JSON reply stores the user's id, name and role in SQLite, marks
 * the session signed in and opens the list. Failures show the server's message, Volley's message
 * or a generic error.
 */
package com.example.e_office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.e_office.app.AppConfig;
import com.example.e_office.app.AppController;
import com.example.e_office.helper.SQLiteHandler;
import com.example.e_office.helper.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's start: signs the employee in and opens DisposisiActivity, or opens it at once when the
 * session is already signed in.
 */
public class LoginActivity extends AppCompatActivity {
    EditText txt_username, txt_password;
    Button btn_login;
    SessionManager session;
    SQLiteHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(getApplicationContext());
        // Returning before setContentView means db and the views are never set on this path, and
        // nothing below runs.
        if (session.isLoggedIn()) {
            openDisposisi();
            return;
        }
        setContentView(R.layout.activity_login);
        db = new SQLiteHandler(getApplicationContext());
        txt_username = findViewById(R.id.txt_username);
        txt_password = findViewById(R.id.txt_password);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so the values sent are whatever they hold
                // when the button is tapped.
                checkLogin(txt_username.getText().toString(), txt_password.getText().toString());
            }
        });
    }

    private void checkLogin(final String username, final String password) {
        String tag_string_req = "req_login";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.URL_LOGIN, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A rejected login comes back with error true and a reason in error_msg; the
                    // user stays on the form.
                    if (jObj.getBoolean("error")) {
                        Toast.makeText(getApplicationContext(),
                                jObj.getString("error_msg"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    JSONObject user = jObj.getJSONObject("user");
                    // The user row is stored before the session flag is set, because later screens
                    // such as FormDisposisi read role_id from this table.
                    db.addUser(user.getString("id_user"), user.getString("nama"), user.getString("role_id"));
                    session.setLogin(true);
                    openDisposisi();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Kesalahan Server", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures show Volley's own error message.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };

        AppController.getInstance(this).addToRequestQueue(strReq, tag_string_req);
    }

    private void openDisposisi() {
        startActivity(new Intent(LoginActivity.this, DisposisiActivity.class));
        // Finishing removes the login screen from the back stack, so back from the list does not
        // return here.
        finish();
    }
}
