/*
 * Tests the politician search screen, opened from the home screen's owndeck button: a known name
 * must open SearchResultAcitivity with all of that politician's details, and an empty or unknown
 * name must be refused on the spot.
 */
package com.zalvivik.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.torvatia.powerplay.R;
import com.zalvivik.leaders.database.DatabaseHelper;
import com.zalvivik.leaders.display.SearchResultAcitivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	Activity search;

	@Before
	public void openSearch() throws Exception {
		Homepage home = Screens.home();
		Screens.click(home, R.id.owndeck);
		search = Screens.next(home);
	}

	@After
	public void closeDatabase() {
		DatabaseHelper.closedatabase();
	}

	/**
	 * Puts the name straight into the search box and presses the search button; Screens.click then
	 * runs the main looper, so any toast, dialog or started screen is ready to check.
	 */
	void search(String name) {
		((AutoCompleteTextView) search.findViewById(R.id.autosearch)).setText(name);
		Screens.click(search, R.id.search_btn);
	}

	@Test
	public void knownNameShowsThePoliticiansFullCard() throws Exception {
		search("Deepa Nair");
		Activity result = Screens.next(search);
		assertEquals(SearchResultAcitivity.class, result.getClass());
		ExpandableListView details = (ExpandableListView) result.findViewById(R.id.lvExp);
		// Child 0 of the list is the group header with the name, and the test relies on child 1
		// being that group's detail row.
		assertEquals("Deepa Nair", Screens.text(details.getChildAt(0), R.id.lblListHeader));
		// fields and values pair up by index, so fields[4], tvAge_exp, must read "39".
		int[] fields = { R.id.tvName_exp, R.id.tvparty_exp, R.id.tvState_exp,
				R.id.tvhouse_exp, R.id.tvAge_exp, R.id.tvAttendance_exp,
				R.id.tvQsRaised_exp, R.id.tvCasesReg_exp };
		String[] values = { "Deepa Nair", "NRF", "Kerala", "Lok Sabha", "39", "97", "140", "0" };
		for (int i = 0; i < fields.length; i++) {
			assertEquals(values[i], Screens.text(details.getChildAt(1), fields[i]));
		}
	}

	@Test
	public void emptyOrUnknownNameIsRefused() throws Exception {
		search("");
		assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
		search("Nobody Known");
		// Nothing read the started intents between the two searches, so this null shows that
		// neither search opened a screen.
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals("No Such Politician Exists",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
