/*
 * Tests the contact list screen, where each row opens an AlertDialog whose positive button places
 * a phone call. ShadowAlertDialog supplies the latest dialog, and after each button press the main
 * looper is idled so posted work runs. Dialing depends on the CALL_PHONE permission. Without it
 * the screen asks first and dials only from onRequestPermissionsResult once the grant arrives. A
 * refusal or a missing dialer starts nothing. openTheList gives every test a fresh activity.
 */
package com.raltaro.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RaltaRoDistrictGuideTocActivityTest {
	private Activity toc;

	@Before
	public void openTheList() {
		toc = Robolectric.buildActivity(RaltaRoDistrictGuideTocActivity.class).setup().get();
	}

	// Taps row i and returns the dialog that it shows.
	private AlertDialog tap(int i) {
		ListView list = (ListView) toc.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		// Returns the latest dialog shown anywhere, which is this tap's only if the click shows it
		// straight away.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs handlers posted by the click before the test checks what happened.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tappingAnEntryShowsItsNamePaddedOnBothSides() {
		String name = toc.getString(R.string.h5);
		String message = shadowOf(tap(5)).getMessage().toString();

		// Padding brings the message to at least 24 characters with equal spaces on both sides; an
		// 8-letter name padded to 24 starts at index 8, and 24 - 8 - 8 also gives 8.
		assertTrue(message.length() >= 24);
		assertEquals(name, message.trim());
		int left = message.indexOf(name);
		assertEquals(left, message.length() - name.length() - left);
	}

	@Test
	public void callAsksForThePermissionAndDialsTheEntrysNumberOnceGranted() {
		// The permission starts out ungranted, so pressing call on row 0 must request it first.
		press(tap(0), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(toc).getLastRequestedPermission().requestedPermissions[0]);
		// What starts is the request, which dials nothing.
		assertNull(shadowOf(toc).getNextStartedActivity().getData());

		String[] asked = { Manifest.permission.CALL_PHONE };
		// A denied result for request code 0 must dial nothing.
		toc.onRequestPermissionsResult(0, asked, new int[] { PackageManager.PERMISSION_DENIED });
		assertNull(shadowOf(toc).getNextStartedActivity());

		// Grants in the shadow too, since the screen may check the permission again before
		// dialing.
		shadowOf(toc.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		toc.onRequestPermissionsResult(0, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent call = shadowOf(toc).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Row 0 dials R.string.mcp, set after "tel:" as it stands.
		assertEquals("tel:" + toc.getString(R.string.mcp), call.getDataString());
	}

	@Test
	public void cancelDialsNothing() {
		// Any row serves for cancel; row 27 shows the list holds at least 28 entries.
		AlertDialog dialog = tap(27);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);

		assertFalse(dialog.isShowing());
		assertNull(shadowOf(toc).getNextStartedActivity());
	}

	@Test
	public void callWithNoDialerDoesNothing() {
		shadowOf(toc.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		// checkActivities(true) makes starting an intent that no activity resolves throw, as on a
		// device without a dialer; the screen must then start nothing and not crash.
		shadowOf(toc.getApplication()).checkActivities(true);
		press(tap(1), DialogInterface.BUTTON_POSITIVE);

		assertNull(shadowOf(toc).getNextStartedActivity());
	}
}
