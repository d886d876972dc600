package com.raltaro.guide;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

//class that shows the medication page in a web view
public class RaltaRoDistrictGuideMedsActivity extends RaltaRoDistrictGuideActivity {
	
	// Keeps followed links inside the web view
	private class HelloWebViewClient extends WebViewClient {
	     @Override
	     public boolean shouldOverrideUrlLoading(WebView view, String url) {
	         view.loadUrl(url);
	         // True marks the URL as handled here, so the WebView does not also start loading it
	         // itself.
	         return true;
	     }

	 }
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		TextView title = (TextView) findViewById(R.id.textView1);
		WebView webView = (WebView) findViewById(R.id.webView1);
		title.setText(getResources().getString(R.string.meds));
		// The first page loads before the client is set. Link taps only happen afterwards, so they
		// still go through it.
		webView.loadUrl(getResources().getString(R.string.medUrl));
		webView.setWebViewClient(new HelloWebViewClient());
	}
}
