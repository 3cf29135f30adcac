package com.zalvivik.leaders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the screens as a user would: starts the app from the manifest's
 * launcher intent and opens each screen from the intent that the previous one
 * started.
 */
public class Screens {

	/**
	 * Restricted to the app's package so resolution finds only its own launcher activity.
	 */
	public static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN)
			.addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage("com.torvatia.powerplay");

	public static Homepage home() throws Exception {
		return (Homepage) open(RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(LAUNCHER, 0).activityInfo.name, LAUNCHER);
	}

	public static Activity open(String className, Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Flushes main-looper work queued during setup so the returned screen has settled.
		idle();
		return activity;
	}

	// opens the screen that the activity started last
	public static Activity next(Activity from) throws Exception {
		// Consumes the recorded intent, so a second call needs a new start; with none started this
		// throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return open(intent.getComponent().getClassName(), intent);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
