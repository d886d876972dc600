/*
 * Runs four checks against each of six list screens, with one instance per row of screens(). Each
 * row gives a name fragment that picks the activity class, a row index to tap, and the asset path
 * that row should load. Every test builds a fresh activity, taps through its ListView, then reads
 * the title TextView, the WebView's last loaded URL, or the intent recorded as started next. tap,
 * title and loadedUrl are package-level statics that the pages test reuses, so both classes depend
 * on the same view ids.
 */
package com.raltaro.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

/** The six list screens, each run through its own class. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RaltaRoDistrictGuideListScreensTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// Each row is screen, row index and the page expected after R.string.webbase; tapping row
		// 4 of Drug must load webbase plus "drug/asa.htm". A page path may hold spaces or name an
		// image.
		return Arrays.asList(new Object[][] {
				{ "Drug", 4, "drug/asa.htm" },
				{ "Ops", 1, "ops/comm w rec fac.htm" },
				{ "Proc", 0, "proc/12lead.htm" },
				{ "Scen", 10, "scen/co.html" },
				{ "Rhyth", 11, "rhyth/junc.htm" },
				{ "Misc", 0, "misc/burns.gif" } });
	}

	private final String screen;
	private final int row;
	private final String page;

	public RaltaRoDistrictGuideListScreensTest(String screen, int row, String page) {
		this.screen = screen;
		this.row = row;
		this.page = page;
	}

	private Class<? extends Activity> screenClass() throws ClassNotFoundException {
		// Splices the fragment into a fixed prefix and suffix, so "Drug" gives
		// com.raltaro.guide.RaltaRoDistrictGuideDrugActivity; a new screen must follow that naming
		// to join this list.
		return Class.forName("com.raltaro.guide.RaltaRoDistrictGuide" + screen + "Activity").asSubclass(Activity.class);
	}

	private Activity open() throws ClassNotFoundException {
		return Robolectric.buildActivity(screenClass()).setup().get();
	}

	// Taps row i and returns its label.
	static String tap(Activity activity, int i) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		String label = (String) list.getAdapter().getItem(i);
		// Passes a freshly built row view with position and id both set to i, as a real tap would;
		// the label is read first because the click may rebuild the screen.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		return label;
	}

	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	static String loadedUrl(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	private static void back(Activity activity) {
		// Sends both halves of the key press, so back handling fires whether it acts on the down
		// or the up event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tappingARowShowsItsTitleAndPage() throws Exception {
		Activity activity = open();
		String label = tap(activity, row);

		assertEquals(label, title(activity));
		assertEquals(activity.getString(R.string.webbase) + page, loadedUrl(activity));
	}

	@Test
	public void backOnAPageReopensTheList() throws Exception {
		Activity activity = open();
		tap(activity, row);
		back(activity);

		// Back from a page must restart the same list activity and finish the current one, rather
		// than swap views in place.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screenClass().getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnTheListLeavesTheScreen() throws Exception {
		Activity activity = open();
		back(activity);

		// Back on the list itself starts nothing and only finishes the activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void everyRowLoadsAPageThatShipsWithTheApp() throws Exception {
		// Counts rows on a throwaway activity; each row then gets a new activity, so an earlier
		// tap cannot change the list the next one sees.
		int rows = ((ListView) open().findViewById(R.id.listView1)).getAdapter().getCount();
		for (int i = 0; i < rows; i++) {
			Activity activity = open();
			String label = tap(activity, i);
			assertEquals(label, title(activity));

			String base = activity.getString(R.string.webbase);
			String url = loadedUrl(activity);
			assertTrue(label + ": " + url, url != null && url.startsWith(base));
			// Cutting off the base gives the asset path; open throws if the app ships no such
			// file, and a first byte proves the file is not empty.
			try (InputStream in = activity.getAssets().open(url.substring(base.length()))) {
				assertTrue(url, in.read() >= 0);
			}
		}
	}
}
