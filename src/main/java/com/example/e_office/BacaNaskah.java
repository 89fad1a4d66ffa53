/*
 * Builds a reading URL from the Intent extras and shows the letter page in a WebView, with an up
 * arrow that closes the screen. The URL always carries nid and mode, and mode decides which
 * further parameter is added.
 */
package com.example.e_office;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.e_office.app.AppConfig;

/**
 * Shows the letter itself: an incoming one (mode "dispo", with id_user) or an outgoing one (mode
 * "out", with jenis).
 */
public class BacaNaskah extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baca_naskah);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'> Baca Naskah </font>"));

        Intent i = getIntent();
        String mode = i.getStringExtra("mode");
        // URL_BACA_NASKAH is joined directly to nid, so it must already end where the id belongs;
        // a missing extra appears in the URL as the text "null".
        String url = AppConfig.URL_BACA_NASKAH + i.getStringExtra("nid") + "&mode=" + mode;
        // Only the exact string "out" takes this branch; any other mode, null included, sends
        // id_user instead.
        if ("out".equals(mode)) {
            url += "&jenis=" + i.getStringExtra("jenis");
        } else {
            url += "&id_user=" + i.getStringExtra("id_user");
        }
        webView = findViewById(R.id.webview);
        // Setting a WebViewClient keeps links inside the page loading in this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home, and finishing returns to
        // whichever screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
