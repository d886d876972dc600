/*
 * A menu of seventeen heart-rhythm names, built from string resources, in which tapping one turns
 * this same activity into a detail screen with a title, a picture and a web page for that rhythm.
 * Both the menu and the detail layouts put their heading in a view with id textView1, and
 * onKeyDown tells the two screens apart by whether that heading still reads the menu title.
 * Pressing back on a detail screen starts a fresh copy of this activity and finishes the current
 * one, so the list is rebuilt rather than restored; other keys, and back on the menu itself, go to
 * the superclass.
 */
package com.raltaro.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class RaltaRoDistrictGuideRhythActivity extends
		RaltaRoDistrictGuideActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu layout is only the first content view; a click later replaces it with the
		// rhythm layout inside the same activity instance.
		setContentView(R.layout.menu);
		// The menu and detail layouts both use textView1 for the heading, and onKeyDown relies on
		// that shared id.
		final TextView menuTitle = (TextView) this.findViewById(R.id.textView1);
		menuTitle.setText(getResources().getString(R.string.rhyth));
		final ListView menuList = (ListView) this.findViewById(R.id.listView1);
		// The order of this array is the order of the menu, and each entry's text is what the
		// click handler matches on, so a new rhythm needs an entry here and a matching branch
		// below.
		final String[] items = { getResources().getString(R.string.nsr),
				getResources().getString(R.string.sbrady),
				getResources().getString(R.string.stach),
				getResources().getString(R.string.svt),
				getResources().getString(R.string.afib),
				getResources().getString(R.string.aflutter),
				getResources().getString(R.string.fdeg),
				getResources().getString(R.string.sdegI),
				getResources().getString(R.string.sdegII),
				getResources().getString(R.string.tdeg),
				getResources().getString(R.string.bbb),
				getResources().getString(R.string.jr),
				getResources().getString(R.string.pvc),
				getResources().getString(R.string.vtach),
				getResources().getString(R.string.vfib),
				getResources().getString(R.string.asystole),
				getResources().getString(R.string.mi) };
		// The click handler casts each row to a TextView, so the menu_item layout has to stay a
		// single TextView.
		final ArrayAdapter<String> adapt = new ArrayAdapter<String>(this,
				R.layout.menu_item, items);
		menuList.setAdapter(adapt);
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemClicked,
					int position, long id) {
				final TextView textView = (TextView) itemClicked;
				// The rhythm is chosen by the row's displayed text, not by position, so reordering
				// the array needs no change in the branches.
				final String strText = textView.getText().toString();
				// Swapping the content view discards the list and this listener, which is why
				// returning to the menu restarts the activity instead of restoring a view.
				setContentView(R.layout.rhythm);
				// These lookups now resolve against the rhythm layout, because setContentView ran
				// just before them.
				final TextView title = (TextView) findViewById(R.id.textView1);
				final WebView webView = (WebView) findViewById(R.id.webView1);
				final ImageView image = (ImageView) findViewById(R.id.imageView1);
				// Branches are tried in order and the first case-insensitive match wins; if no
				// branch matches, the detail layout stays shown with its title, image and page
				// left unset.
				if (strText.equalsIgnoreCase(getResources().getString(
						R.string.nsr)) == true) {
					title.setText(getResources().getString(R.string.nsr));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.nsr));
					// The page address is the webbase string plus "rhyth/" plus a file name, so
					// with a base of B this branch loads B + "rhyth/nsr.htm".
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "nsr.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.sbrady)) == true) {
					title.setText(getResources().getString(R.string.sbrady));
					// Drawable and page names need not match the string keys: sinus bradycardia
					// uses brady for both the image and the page.
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.brady));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "brady.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.stach)) == true) {
					title.setText(getResources().getString(R.string.stach));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.tachy));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "tachy.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.svt)) == true) {
					title.setText(getResources().getString(R.string.svt));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.svt));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "svt.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.afib)) == true) {
					title.setText(getResources().getString(R.string.afib));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.afib));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "afib.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.aflutter)) == true) {
					title.setText(getResources().getString(R.string.aflutter));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.flutter));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "flutter.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.fdeg)) == true) {
					title.setText(getResources().getString(R.string.fdeg));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.fdeg));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "fdeg.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.sdegI)) == true) {
					title.setText(getResources().getString(R.string.sdegI));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.sdeg1));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "sdeg1.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.sdegII)) == true) {
					title.setText(getResources().getString(R.string.sdegII));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.sdeg2));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "sdeg2.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.tdeg)) == true) {
					title.setText(getResources().getString(R.string.tdeg));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.tdeg));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "tdeg.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.bbb)) == true) {
					title.setText(getResources().getString(R.string.bbb));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.bbb));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "bbb.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.pvc)) == true) {
					// The PVC branch comes before the junctional one, unlike the array order,
					// which is harmless because matching is by text.
					title.setText(getResources().getString(R.string.pvc));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.pvcmulti));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "pvcmulti.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.jr)) == true) {
					title.setText(getResources().getString(R.string.jr));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.junc));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "junc.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.vtach)) == true) {
					title.setText(getResources().getString(R.string.vtach));
					// Ventricular tachycardia shows the vt drawable and loads vt.htm, names
					// shorter than its string key.
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.vt));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "vt.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.vfib)) == true) {
					title.setText(getResources().getString(R.string.vfib));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.vf));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "vf.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.asystole)) == true) {
					title.setText(getResources().getString(R.string.asystole));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.asystole));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "asystole.htm");
				} else if (strText.equalsIgnoreCase(getResources().getString(
						R.string.mi)) == true) {
					title.setText(getResources().getString(R.string.mi));
					image.setImageDrawable(getResources().getDrawable(
							R.drawable.mi));
					webView.loadUrl(getResources()
							.getString(R.string.webbase)
							+ "rhyth/"
							+ "mi.htm");
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyHandled = false;
		// Whichever layout is showing, its heading sits in textView1, so this lookup reads the
		// current screen's title.
		final TextView title = (TextView) findViewById(R.id.textView1);
		// On a detail page, back returns to the rhythm menu
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)
				&& !title.getText().toString()
						.equals(getResources().getString(R.string.rhyth))) {
			// The new activity builds the menu again from onCreate, with a fresh adapter and click
			// listener.
			final Intent intent = new Intent(this,
					RaltaRoDistrictGuideRhythActivity.class);
			startActivity(intent);
			// Finishing keeps the detail instance off the back stack; without it, back from the
			// new menu would land on the old detail screen.
			finish();
			// The repeat-count check above means a held back key triggers this restart only once,
			// on the first event.
			keyHandled = true;
		} else {
			// Keys other than back, repeated back events, and back on the menu all fall through to
			// the superclass.
			keyHandled = super.onKeyDown(keyCode, event);
		}
		return keyHandled;
	}
}
