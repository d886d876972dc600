/*
 * Checks how pages are shown beyond which URL loads: the rhythm screen's strip image, web view
 * settings for a zoomable chart against an ordinary page, and the medications screen keeping
 * followed links in its own WebView. Through @Config, a custom shadow replaces Robolectric's web
 * view shadow for the whole class, so every WebView here records its initial scale. tap and
 * loadedUrl are borrowed from the list-screen test.
 */
package com.raltaro.guide;

import static com.raltaro.guide.RaltaRoDistrictGuideListScreensTest.loadedUrl;
import static com.raltaro.guide.RaltaRoDistrictGuideListScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RaltaRoDistrictGuidePagesTest.ScaleShadow.class)
public class RaltaRoDistrictGuidePagesTest {

	/** Robolectric's web view keeps no initial scale; this one records it. */
	@Implements(WebView.class)
	public static class ScaleShadow extends ShadowWebView {
		/**
		 * -1 marks that setInitialScale was never called, so a test can tell an untouched view
		 * from one given any scale.
		 */
		int initialScale = -1;

		@Implementation
		protected void setInitialScale(int scaleInPercent) {
			initialScale = scaleInPercent;
		}
	}

	private static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	@Test
	public void aRhythmShowsItsStrip() {
		Activity rhythms = Robolectric.buildActivity(RaltaRoDistrictGuideRhythActivity.class).setup().get();
		tap(rhythms, 1);

		ImageView strip = (ImageView) rhythms.findViewById(R.id.imageView1);
		// getCreatedFromResId names the drawable resource the image was built from, so only
		// R.drawable.brady passes.
		assertEquals(R.drawable.brady, shadowOf(strip.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aChartZoomsAndAPageKeepsTheDefaults() {
		Activity misc = Robolectric.buildActivity(RaltaRoDistrictGuideMiscActivity.class).setup().get();
		// Row 9 of the misc screen must turn on zoom and wide viewport and set an initial scale of
		// 40 percent.
		tap(misc, 9);
		WebSettings chart = webView(misc).getSettings();
		assertTrue(chart.supportZoom());
		assertTrue(chart.getUseWideViewPort());
		assertEquals(40, ((ScaleShadow) shadowOf(webView(misc))).initialScale);

		// A fresh activity, so the second tap starts from untouched settings rather than those the
		// chart left behind.
		misc = Robolectric.buildActivity(RaltaRoDistrictGuideMiscActivity.class).setup().get();
		tap(misc, 2);
		assertFalse(webView(misc).getSettings().getUseWideViewPort());
		assertEquals(-1, ((ScaleShadow) shadowOf(webView(misc))).initialScale);
	}

	@Test
	public void medicationsFollowLinksInTheSameView() {
		Activity meds = Robolectric.buildActivity(RaltaRoDistrictGuideMedsActivity.class).setup().get();
		// The medications screen loads R.string.medUrl on creation, before any tap.
		assertEquals(meds.getString(R.string.medUrl), loadedUrl(meds));

		String link = meds.getString(R.string.webbase) + "drug/asa.htm";
		WebView view = webView(meds);
		// Returning true means the app handles the link itself; the next check shows it loaded the
		// link into the same view.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals(link, loadedUrl(meds));
	}
}
