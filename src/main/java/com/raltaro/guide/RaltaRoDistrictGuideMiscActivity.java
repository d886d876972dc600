/*
 * Shows a titled menu of reference items and, when one is tapped, swaps the same activity's view
 * to the rhythm layout. That layout's title is set to the item's label, and its web view loads a
 * gif or htm page from the webbase string plus "misc/". Both layouts put a title in textView1, and
 * its text is the only state that tells menu mode from detail mode. The Back key reads that title,
 * and from a detail page it starts a new instance of this activity to rebuild the menu.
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

public class RaltaRoDistrictGuideMiscActivity extends RaltaRoDistrictGuideActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// onKeyDown compares this title with R.string.misc to decide whether the menu is showing.
		TextView menuTitle = (TextView) findViewById(R.id.textView1);
		menuTitle.setText(getResources().getString(R.string.misc));

		ListView listView = (ListView) findViewById(R.id.listView1);
		// The array order is the display order only; the click handler dispatches on the label
		// text, not on the position.
		String datas[] = {
				getResources().getString(R.string.burnpic),
				getResources().getString(R.string.clearcspine),
				getResources().getString(R.string.gcs),
				getResources().getString(R.string.twelveleadcard),
				getResources().getString(R.string.blsal),
				getResources().getString(R.string.pulselessal),
				getResources().getString(R.string.bradyal),
				getResources().getString(R.string.tachal),
				getResources().getString(R.string.pedvitals),
				getResources().getString(R.string.start),
				getResources().getString(R.string.jstart) };

		ArrayAdapter<String> adapt = new ArrayAdapter<String>(this,
				R.layout.menu_item, datas);
		listView.setAdapter(adapt);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			public void onItemClick(AdapterView parent, View itemClicked,
					int position, long id) {
				// The cast relies on the root view of menu_item being a TextView.
				TextView textView = (TextView) itemClicked;
				String strText = textView.getText().toString();
				// This replaces the menu, so the findViewById calls below must follow it to get
				// views from the rhythm layout.
				setContentView(R.layout.rhythm);
				TextView pinfoTextView = (TextView) findViewById(R.id.textView1);
				WebView webView = (WebView) findViewById(R.id.webView1);

				// Branches are tried in order and the first case-insensitive match wins, so two
				// resources with the same text would both open the first page; a label that
				// matches nothing leaves the rhythm layout with no page loaded.
				if (strText.equalsIgnoreCase(getResources()
						.getString(R.string.start))) {
					webView.getSettings().setSupportZoom(true);
					// Without the built-in controls the web view allows no pinch zoom.
					webView.getSettings().setBuiltInZoomControls(true);
					// The wide viewport lays the image out at its own width, which the initial
					// scale then shrinks.
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.start));
					// The URL is plain concatenation, so webbase must end with whatever separator
					// the path needs, e.g. a webbase of "x/" gives "x/misc/start.gif".
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "start.gif");
					// The scale is a percentage: 40 renders the image at 40 percent of its size.
					webView.setInitialScale(40);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.jstart))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.jstart));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "jumpstart.gif");
					webView.setInitialScale(65);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.pulselessal))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.pulselessal));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "pulselessal.gif");
					// A value of 1 asks for the smallest zoom, so the chart opens fully zoomed
					// out.
					webView.setInitialScale(1);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.blsal))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.blsal));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "blsal.gif");
					webView.setInitialScale(1);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.tachal))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.tachal));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "tachyal.gif");
					webView.setInitialScale(1);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.bradyal))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.bradyal));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "bradyal.gif");
					webView.setInitialScale(1);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.twelveleadcard))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.twelveleadcard));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "twelvelead.gif");
					webView.setInitialScale(48);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.clearcspine))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.clearcspine));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "clearspine.gif");
					webView.setInitialScale(40);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.gcs))) {
					// The two htm pages skip the zoom settings and initial scale and keep the web
					// view defaults.
					pinfoTextView
							.setText(getResources().getString(R.string.gcs));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "gcs.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.burnpic))) {
					webView.getSettings().setSupportZoom(true);
					webView.getSettings().setBuiltInZoomControls(true);
					webView.getSettings().setUseWideViewPort(true);
					pinfoTextView.setText(getResources().getString(
							R.string.burnpic));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "burns.gif");
					webView.setInitialScale(65);
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.pedvitals))) {
					pinfoTextView.setText(getResources().getString(
							R.string.pedvitals));
					webView.loadUrl(getResources().getString(R.string.webbase) + "misc/" + "pedvitals.htm");
				}
			}
		});

	}

	/**
	 * Intercepts Back so that it returns from a detail page to the menu rather than leaving the
	 * activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// textView1 exists in both layouts, so this lookup works in either mode.
		TextView textView = (TextView) findViewById(R.id.textView1);
		// Back from a detail page reopens the menu
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0
				&& !textView.getText().toString().equals(getResources()
						.getString(R.string.misc))) {

			// The menu view was discarded by setContentView, so a fresh instance is started to
			// rebuild it through onCreate.
			Intent myIntent = new Intent(this,
					RaltaRoDistrictGuideMiscActivity.class);
			startActivity(myIntent);
			// Destroy this instance of the activity
			this.finish();
			return true;
		}

		// On the menu, and for other keys or repeats, the default handling runs, and for Back on
		// the menu that leaves the activity.
		return super.onKeyDown(keyCode, event);
	}
}
