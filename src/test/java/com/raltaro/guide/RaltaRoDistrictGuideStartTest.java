/*
 * Tests the hand-offs from the splash screen to the main menu, and from the main menu to each
 * section. The splash fade runs on frames, so the tests steer time through the main looper and
 * ShadowChoreographer. The window must be visible and frames must flow before the main menu is
 * started. The menu test relies on the rows being in the same order as its array of section
 * classes.
 */
package com.raltaro.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class RaltaRoDistrictGuideStartTest {

	@Test
	public void splashOpensTheMainMenuOnceItsFadeEnds() {
		ActivityController<RaltaRoDistrictGuideSplashActivity> controller =
				Robolectric.buildActivity(RaltaRoDistrictGuideSplashActivity.class).create().start().resume();
		Activity splash = controller.get();
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Showing the window runs the fade's frames to its end.
		controller.visible();
		// The test assumes five simulated seconds cover the whole fade; a longer fade leaves
		// nothing started and the next check fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(RaltaRoDistrictGuideMainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashMidFadeOpensNothingAndTheFadeRunsAgainOnReturn() {
		// With frames held, the fade stops part way.
		ShadowChoreographer.setPaused(true);
		ActivityController<RaltaRoDistrictGuideSplashActivity> controller =
				Robolectric.buildActivity(RaltaRoDistrictGuideSplashActivity.class).setup();
		Activity splash = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Leaving mid-fade must cancel the pending start: no new activity and no finishing.
		controller.pause().stop();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		ShadowChoreographer.setPaused(false);
		// With frames flowing again, restart and resume must run the fade to its end and open the
		// main menu as in the first test.
		controller.restart().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(RaltaRoDistrictGuideMainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachMainMenuRowOpensItsOwnSection() {
		Class<?>[] sections = { RaltaRoDistrictGuideDrugActivity.class, RaltaRoDistrictGuideOpsActivity.class,
				RaltaRoDistrictGuideProcActivity.class, RaltaRoDistrictGuideScenActivity.class,
				RaltaRoDistrictGuideRhythActivity.class, RaltaRoDistrictGuideMiscActivity.class,
				RaltaRoDistrictGuideMedsActivity.class, RaltaRoDistrictGuideTocActivity.class };
		Activity main = Robolectric.buildActivity(RaltaRoDistrictGuideMainActivity.class).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.listView1);
		// Eight sections must match eight rows one to one, so a row added without its section
		// fails here.
		assertEquals(sections.length, menu.getAdapter().getCount());

		for (int i = 0; i < sections.length; i++) {
			// All clicks go to one main activity; getNextStartedActivity removes the intent it
			// returns, so each check sees only its own click's intent.
			menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(sections[i].getName(), started.getComponent().getClassName());
		}
	}
}
