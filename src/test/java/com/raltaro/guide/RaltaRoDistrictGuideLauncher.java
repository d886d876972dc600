/*
 * Drives the app's real launch path under Robolectric, then reports what the first real screen
 * shows. It resolves the launch intent from the package manager and builds whatever activity class
 * that intent names. It lets the main looper run long enough for that activity to start its
 * successor, then builds the successor from the recorded intent. The successor's list rows go to
 * standard output, and its decor view is drawn into a bitmap saved as a PNG. Both activities come
 * from intents, not fixed classes, so a change to the manifest's launcher needs no edit here.
 */
package com.raltaro.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher activity from the
 * manifest, then the activity that it starts once its fade ends. Prints the main menu's rows and
 * saves a picture of that screen to target/main-menu.png. It is no test: run it with
 * mvn -B test -Dtest=RaltaRoDistrictGuideLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RaltaRoDistrictGuideLauncher {

	/**
	 * Resolves the class named by the intent's component; asSubclass throws ClassCastException if
	 * that class is not an Activity.
	 */
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs create, start, post-create, resume and visible, so the splash window is
		// attached and its fade can run.
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		// Ten seconds of simulated time must cover the fade; if it runs longer,
		// getNextStartedActivity returns null and the next build fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
		// Runs tasks posted during the main activity's setup, so the list is filled before its
		// rows are read.
		shadowOf(Looper.getMainLooper()).idle();

		ListView menu = (ListView) main.findViewById(R.id.listView1);
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			System.out.println(menu.getAdapter().getItem(i));

		View screen = main.getWindow().getDecorView();
		// Size comes from the laid-out decor view; NATIVE graphics mode makes draw put real pixels
		// into the bitmap.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, so the target directory must already
		// exist there or FileOutputStream throws.
		File file = new File("target/main-menu.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main menu picture: " + file.getAbsolutePath());
	}
}
