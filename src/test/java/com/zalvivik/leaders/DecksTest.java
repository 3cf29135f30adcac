/*
 * Robolectric tests of the own-deck screen reached from the homepage's view button. They check
 * that filtering by a category and a value lists the matching politicians and saves a deck, that
 * the age range dialog checks its input, that saved decks open their lists and that the card
 * screen flings between cards. Each test starts from a fresh homepage with external storage
 * mounted, which the view button requires, and closes the database afterwards.
 */
package com.zalvivik.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import com.torvatia.powerplay.R;
import com.zalvivik.leaders.database.DatabaseHelper;
import com.zalvivik.leaders.display.AgeDialog;
import com.zalvivik.leaders.display.AgeError;
import com.zalvivik.leaders.display.FilterListViewActivity;

@RunWith(RobolectricTestRunner.class)
public class DecksTest {

	CreateOwnDeck decks;

	/**
	 * Marks storage as mounted before clicking view, since the homepage starts nothing without it,
	 * then keeps the deck screen that was started.
	 */
	@Before
	public void openDecks() throws Exception {
		Homepage home = Screens.home();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Screens.click(home, R.id.view);
		decks = (CreateOwnDeck) Screens.next(home);
	}

	@After
	public void closeDatabase() {
		DatabaseHelper.closedatabase();
	}

	// selects as a user does: the listener hears it once, after the layout
	static void select(Activity activity, int spinner, String item) {
		// Set before selecting, so Robolectric handles the selection as a real spinner would.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		Spinner sp = (Spinner) activity.findViewById(spinner);
		// Selects each position whose item equals the text, so with duplicates the last one wins.
		for (int i = 0; i < sp.getCount(); i++) {
			if (sp.getItemAtPosition(i).equals(item)) {
				sp.setSelection(i);
			}
		}
		// Running posted work delivers the selection to the listener.
		Screens.idle();
	}

	// the names that a FilterListViewActivity lists
	static String names(Activity list) {
		ListView listView = (ListView) list.findViewById(R.id.list);
		String names = "";
		// Only laid-out child rows are read, each name followed by ";".
		for (int i = 0; i < listView.getChildCount(); i++) {
			names += Screens.text(listView.getChildAt(i), R.id.tvName1) + ";";
		}
		return names;
	}

	/**
	 * Picks a category, then a value, and returns whatever activity that starts.
	 */
	Activity filter(String category, String value) throws Exception {
		select(decks, R.id.deckspinner, category);
		select(decks, R.id.dynamicspinner, value);
		return Screens.next(decks);
	}

	@Test
	public void categoryAndValueSaveTheDeckAndListItsPoliticians() throws Exception {
		Activity list = filter("State", "Kerala");
		assertTrue(list instanceof FilterListViewActivity);
		assertEquals("Kerala", Screens.text(list, R.id.list_query));
		assertEquals("3", Screens.text(list, R.id.list_query_count));
		assertEquals("Deepa Nair;Eshwar Pillai;Lata Menon;", names(list));
		// One saved deck row shows that the filter was stored.
		assertEquals(1, decks.psd.getdecks().getCount());
	}

	@Test
	public void ageRangeListsItsPoliticiansOrSaysWhatIsWrong() throws Exception {
		select(decks, R.id.deckspinner, "Age");
		AgeDialog dialog = (AgeDialog) Screens.next(decks);
		// The error stays hidden until OK is pressed with no range.
		assertEquals(View.GONE, dialog.findViewById(R.id.error).getVisibility());
		Screens.click(dialog, R.id.ok);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.error).getVisibility());
		assertEquals("Enter Valid Age range", Screens.text(dialog, R.id.error));

		((EditText) dialog.findViewById(R.id.range1)).setText("40");
		((EditText) dialog.findViewById(R.id.range2)).setText("50");
		Screens.click(dialog, R.id.ok);
		Activity list = Screens.next(dialog);
		// The query line shows the range as low-high.
		assertEquals("40-50", Screens.text(list, R.id.list_query));
		assertEquals("Bina Rao;Gopal Joshi;Jaya Patel;Lata Menon;", names(list));

		// Choosing another category first makes the second Age selection a change, so the dialog
		// opens again.
		select(decks, R.id.deckspinner, "House");
		select(decks, R.id.deckspinner, "Age");
		dialog = (AgeDialog) Screens.next(decks);
		((EditText) dialog.findViewById(R.id.range1)).setText("90");
		((EditText) dialog.findViewById(R.id.range2)).setText("99");
		Screens.click(dialog, R.id.ok);
		list = Screens.next(dialog);
		// A range that nobody falls in lists no one and goes on to AgeError.
		assertEquals("0", Screens.text(list, R.id.list_query_count));
		assertTrue(Screens.next(list) instanceof AgeError);
	}

	@Test
	public void savedDecksAreListedOnceAndOpenTheirList() throws Exception {
		// Before any filter, the deck screen reports that there are no custom decks.
		Screens.click(decks, R.id.check_decks);
		assertEquals("You Don't have any custom decks", Screens.text(decks, R.id.deck_label));

		filter("State", "Kerala");
		filter("Party", "Green Farmers League");
		// Choosing the same party again through the placeholder and moving on must not add a third
		// deck.
		select(decks, R.id.dynamicspinner, "Select a filter");
		select(decks, R.id.dynamicspinner, "Green Farmers League");
		Screens.next(decks);
		Screens.click(decks, R.id.check_decks);
		assertEquals("Your custom decks", Screens.text(decks, R.id.deck_label));
		ListView saved = (ListView) decks.findViewById(R.id.decks);
		assertEquals(2, saved.getCount());
		assertEquals("Green Farmers League", Screens.text(saved.getChildAt(1), R.id.deck_entry));

		// Tapping the first saved deck opens the list for its state filter.
		shadowOf(saved).performItemClick(0);
		Activity list = Screens.next(decks);
		assertEquals("Deepa Nair;Eshwar Pillai;Lata Menon;", names(list));
	}

	/**
	 * Sends down, two moves and up, 10 ms apart at height 300, each step a third of the way: from
	 * 100 to 400 the points are 100, 200, 300 and 400.
	 */
	static void fling(Activity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 3; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i,
					i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
					fromX + (toX - fromX) * i / 3, 300, 0));
		}
	}

	@Test
	public void cardsShowOneAtATimeAndFlingToTheNextOrPrevious() throws Exception {
		Screens.click(decks, R.id.view1);
		Activity cards = Screens.next(decks);
		assertEquals("Arun Mehra", Screens.text(cards, R.id.tvName));
		assertEquals("Karnataka", Screens.text(cards, R.id.tvState));
		assertEquals("54", Screens.text(cards, R.id.tvAge));
		// A right fling on the first card has nowhere to go.
		fling(cards, 100, 400);
		assertEquals("Arun Mehra", Screens.text(cards, R.id.tvName));
		fling(cards, 400, 100);
		assertEquals("Bina Rao", Screens.text(cards, R.id.tvName));
		fling(cards, 100, 400);
		assertEquals("Arun Mehra", Screens.text(cards, R.id.tvName));

		Activity list = filter("State", "Kerala");
		// Opening the third listed politician starts the cards at that one.
		shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(2);
		cards = Screens.next(list);
		assertEquals("Lata Menon", Screens.text(cards, R.id.tvName));
		fling(cards, 400, 100);
		assertEquals("Deepa Nair", Screens.text(cards, R.id.tvName));
		// The second of these flings finds no further card, so the display stays.
		fling(cards, 400, 100);
		fling(cards, 400, 100);
		assertEquals("Eshwar Pillai", Screens.text(cards, R.id.tvName));
	}
}
