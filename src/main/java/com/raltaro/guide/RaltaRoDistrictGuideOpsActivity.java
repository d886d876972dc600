/*
 * Shows a menu of operations topics and, when one is tapped, swaps the same activity's view to the
 * info layout. That layout's title is set to the label, and its web view loads an htm page from
 * the webbase string plus "ops/". The text in textView1 is the only marker of whether the menu or
 * a detail page is showing. Back on a detail page restarts this activity to bring the menu back.
 */
package com.raltaro.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class RaltaRoDistrictGuideOpsActivity extends
		RaltaRoDistrictGuideActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// onKeyDown tests this title against R.string.ops to detect menu mode.
		TextView optextView = (TextView) findViewById(R.id.textView1);
		optextView.setText(getResources().getString(R.string.ops));

		ListView listView = (ListView) findViewById(R.id.listView1);
		// The click handler matches these labels by text, so each entry needs a matching branch
		// below to open a page.
		String datas[] = {
				getResources().getString(R.string.commfailtitle),
				getResources().getString(R.string.cwrftitle),
				getResources().getString(R.string.dnrtitle),
				getResources().getString(R.string.transporttitle),
				getResources().getString(R.string.ihttitle),
				getResources().getString(R.string.nontransporttitle),
				getResources().getString(R.string.phdtitle) };

		ArrayAdapter<String> adapt = new ArrayAdapter<String>(this,
				R.layout.menu_item, datas);
		listView.setAdapter(adapt);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			public void onItemClick(AdapterView parent, View itemClicked,
					int position, long id) {
				// The cast assumes menu_item inflates to a TextView.
				TextView textView = (TextView) itemClicked;
				String strText = textView.getText().toString();
				// After this call the menu is gone, and the lookups below return the info layout's
				// views.
				setContentView(R.layout.info);
				TextView pinfoTextView = (TextView) findViewById(R.id.textView1);
				WebView webView = (WebView) findViewById(R.id.webView1);

				// The first branch whose resource equals the label, ignoring case, wins; an
				// unmatched label shows the info layout with no page.
				if (strText.equalsIgnoreCase(getResources().getString(
						R.string.dnrtitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.dnrtitle));
					// The path is webbase + "ops/" + file name, e.g. "ops/dnr.htm" after the base.
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "dnr.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.phdtitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.phdtitle));
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "phd.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.cwrftitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.cwrftitle));
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "comm w rec fac.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.commfailtitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.commfailtitle));
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "commfail.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.ihttitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.ihttitle));
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "iht.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.nontransporttitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.nontransporttitle));
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "nontransport.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.transporttitle))) {
					pinfoTextView.setText(getResources().getString(
							R.string.transporttitle));
					webView.loadUrl(getResources().getString(R.string.webbase) + "ops/" + "transport.htm");
				}
			}
		});

	}

	/**
	 * Intercepts Back so that from a detail page it returns to the menu instead of closing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TextView textView = (TextView) findViewById(R.id.textView1);
		// Back from a detail page reopens the menu
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0
				&& !textView.getText().toString().equals(getResources()
						.getString(R.string.ops))) {

			// Restarting the activity is how the discarded menu view is rebuilt, and finishing
			// this instance keeps it off the back stack.
			Intent myIntent = new Intent(this,
					RaltaRoDistrictGuideOpsActivity.class);
			startActivity(myIntent);
			// Destroy this instance of the activity
			this.finish();
			return true;
		}

		// When the menu is already showing, Back falls through to the default behaviour.
		return super.onKeyDown(keyCode, event);
	}
}
