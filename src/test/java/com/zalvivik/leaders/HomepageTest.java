/*
 * Robolectric tests of the homepage. They check that its buttons open their screens and that the
 * view button needs mounted external storage. They also check that back finishes and goes home,
 * that a rotation handled in place keeps the buttons working, that the bundled database is copied
 * on first start, that the elections button loads its page and that multiplayer needs a network.
 */
package com.zalvivik.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.torvatia.powerplay.R;
import com.zalvivik.leaders.database.DatabaseHelper;
import com.zalvivik.leaders.display.PoliticianProfile;
import com.zalvivik.leaders.display.SearchActivity;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

	@After
	public void closeDatabase() {
		DatabaseHelper.closedatabase();
	}

	@Test
	public void launcherStartsHomepageAndItsButtonsOpenTheirScreens() throws Exception {
		Homepage home = Screens.home();

		Screens.click(home, R.id.help);
		assertTrue(Screens.next(home) instanceof HelpPage);
		Screens.click(home, R.id.owndeck);
		assertTrue(Screens.next(home) instanceof SearchActivity);

		Screens.click(home, R.id.view);
		// With storage not mounted, the view button starts nothing.
		assertNull(shadowOf(home).getNextStartedActivity());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Screens.click(home, R.id.view);
		assertTrue(Screens.next(home) instanceof CreateOwnDeck);

		// Back finishes the homepage and starts an intent with the home category.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void buttonsStillWorkAfterTheHomepageHandlesARotation() throws Exception {
		ActivityController<Homepage> controller = Robolectric.buildActivity(
				Homepage.class, Screens.LAUNCHER).setup();
		Configuration rotated = new Configuration(controller.get()
				.getResources().getConfiguration());
		rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Calling onConfigurationChanged keeps the same activity instance, so the click listeners
		// set at creation are the ones tested.
		controller.get().onConfigurationChanged(rotated);
		Screens.idle();

		Homepage home = controller.get();
		Screens.click(home, R.id.help);
		assertTrue(Screens.next(home) instanceof HelpPage);
	}

	@Test
	public void firstStartCopiesTheBundledDatabase() throws Exception {
		Homepage home = Screens.home();
		// The database file sits in the app's files directory under DB_NAME.
		assertTrue(new File(home.getFilesDir(), DatabaseHelper.DB_NAME).exists());
		PoliticianDataStore psd = new PoliticianDataStore(home);
		psd.open();
		// The copied table has 12 rows, the same count as the full multiplayer deck.
		assertEquals(12, psd.getall().getCount());
	}

	@Test
	public void electionsLoadTheUrlInTheWebView() throws Exception {
		Homepage home = Screens.home();
		Screens.click(home, R.id.elections2014);
		Activity page = Screens.next(home);
		assertTrue(page instanceof PoliticianProfile);
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		// The url extra reaches the WebView unchanged.
		assertEquals("http://elections.example", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void multiplayerNeedsAConnection() throws Exception {
		Homepage home = Screens.home();
		Screens.click(home, R.id.mp);
		assertTrue(Screens.next(home) instanceof MainActivity);

		ConnectivityManager connectivity = (ConnectivityManager) home
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes ConnectionDetector report false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Screens.click(home, R.id.mp);
		// Nothing starts; an alert reports the missing connection instead.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals("No Internet Connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
