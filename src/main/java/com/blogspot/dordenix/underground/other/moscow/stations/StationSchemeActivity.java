package com.blogspot.dordenix.underground.other.moscow.stations;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Shows the scheme picture of the station that a station://<id> intent names.
 */
public final class StationSchemeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scheme = "schemes/" + getIntent().getData().getHost() + ".png";
        try {
            getAssets().open(scheme).close();
        } catch (IOException e) {
            // No scheme for this station: back to the list.
            Toast.makeText(this, R.string.no_station_scheme, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(R.layout.main);
        final WebView webView = findViewById(R.id.webview_id);
        webView.loadUrl("file:///android_asset/" + scheme);
    }
}
