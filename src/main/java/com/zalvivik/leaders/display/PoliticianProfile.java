/*
 * Shows the page whose address comes in the intent's url extra, in a WebView that fills the
 * politician_profile layout.
 */
package com.zalvivik.leaders.display;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvatia.powerplay.R;

public class PoliticianProfile extends Activity {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.politician_profile);
		webView = (WebView) findViewById(R.id.webView1);
		// keep the pages inside the WebView
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
