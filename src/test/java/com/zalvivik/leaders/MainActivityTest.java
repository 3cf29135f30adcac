/*
 * Robolectric tests that run several MainActivity instances in one process as matched players.
 * They check that a deal and each turn leave every device with the same hands and scores. Messages
 * come either through the real buttons or are handed straight to onRealTimeMessageReceived, which
 * lets a test fix the hands and the order of turns.
 */
package com.zalvivik.leaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.torvatia.powerplay.R;
import com.zalvivik.leaders.database.DatabaseHelper;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.zalvivik.leaders.utils.Politician.Profile;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void closeDatabase() {
		DatabaseHelper.closedatabase();
	}

	// players started from Homepage's mp button, signed in and matched; the host first
	static MainActivity[] players(int count) throws Exception {
		Homepage home = Screens.home();
		MainActivity[] players = new MainActivity[count];
		for (int i = 0; i < count; i++) {
			Screens.click(home, R.id.mp);
			players[i] = (MainActivity) Screens.next(home);
		}
		for (MainActivity player : players) {
			// Signing in shows the wait screen until the room connects.
			player.findViewById(R.id.button_sign_in).performClick();
			assertTrue(shown(player, R.id.screen_wait));
		}
		// Running posted work lets matching finish and each room connect.
		Screens.idle();
		// Moves the one player shown the deck choice to index 0.
		for (int i = 0; i < count; i++) {
			if (shown(players[i], R.id.own_deck)) {
				MainActivity host = players[i];
				players[i] = players[0];
				players[0] = host;
			}
		}
		assertTrue(shown(players[0], R.id.own_deck));
		assertTrue(shown(players[count - 1], R.id.screen_wait));
		// The last player is waiting and knows all participants.
		assertEquals(count, players[count - 1].mIds.size());
		return players;
	}

	static boolean shown(MainActivity player, int screen) {
		return player.findViewById(screen).getVisibility() == View.VISIBLE;
	}

	static String pids(List<Profile> hand) {
		String pids = "";
		for (Profile card : hand) {
			pids += card.pid + "#";
		}
		return pids;
	}

	// what each device holds: every participant's hand, wins and losses
	static String state(MainActivity player) {
		String state = "";
		for (String id : player.mIds) {
			// Each participant gives its pids, each followed by "#", then wins/losses and a space,
			// e.g. "1#2#4#1/0 ".
			state += pids(player.mHands.get(id)) + player.mWins.get(id) + "/" + player.mLosses.get(id) + " ";
		}
		return state;
	}

	@Test
	public void twoPlayersDealAndPlayATurn() throws Exception {
		MainActivity[] players = players(2);
		// Choosing no saved deck makes the host deal the full deck.
		Screens.click(players[0], R.id.usedeck_no);
		assertTrue(shown(players[1], R.id.game_board));
		int cards = 0;
		for (List<Profile> hand : players[0].mHands.values()) {
			cards += hand.size();
		}
		// Twelve cards in all across the hands.
		assertEquals(12, cards);
		assertEquals(state(players[0]), state(players[1]));

		// players[1] isn't the chooser, so its tap changes nothing.
		Screens.click(players[1], R.id.age_lable);
		assertTrue(shown(players[0], R.id.game_board));
		Screens.click(players[0], R.id.age_lable);
		for (MainActivity player : players) {
			assertTrue(shown(player, R.id.after_turn));
			assertEquals("age", Screens.text(player, R.id.criteria_selected));
			assertEquals(player.mNames.get(player.mChooser), Screens.text(player, R.id.winner_name));
			assertEquals(2, ((ListView) player.findViewById(R.id.after_turn_list)).getCount());
		}
		assertEquals(state(players[0]), state(players[1]));
		assertEquals(1, players[0].mWins.get(players[0].mChooser).intValue());
		// Each player began with 6; the winner played one and took two, so it holds 7.
		assertEquals(7, players[0].mHands.get(players[0].mChooser).size());
		// Both players still hold cards, so OK leads back to the board.
		Screens.click(players[1], R.id.ok_button);
		assertTrue(shown(players[1], R.id.game_board));
	}

	static void receive(MainActivity player, String message) {
		player.onRealTimeMessageReceived(new RealTimeMessage(message.getBytes()));
	}

	@Test
	public void tieGoesToTheFirstAndTheWinnerTakesTheCardsToTheBottom() throws Exception {
		MainActivity host = players(2)[0];
		// Hands 2#1 for the first id and 4#3#5 for the second.
		receive(host, "D\nall\nall\n2#1\n4#3#5");
		receive(host, "C\ncases");
		// Pids 2 and 4 tie on cases, so the first id wins and puts 2 and 4 behind its 1.
		assertEquals("1#2#4#1/0 3#5#0/1 ", state(host));
		assertEquals(host.mNames.get(host.mIds.get(0)), Screens.text(host, R.id.winner_name));
		// On age the second id's 3 beats the first id's 1, so the second id takes 1 and 3 and
		// chooses next.
		receive(host, "C\nage");
		assertEquals("2#4#1/1 5#1#3#1/1 ", state(host));
		assertEquals(host.mIds.get(1), host.mChooser);
	}

	@Test
	public void aPlayerWithNoCardsIsOutUntilOneHoldsEveryCard() throws Exception {
		MainActivity host = players(3)[0];
		// Three hands: 1, 3 and 2#4.
		receive(host, "D\nall\nall\n1\n3\n2#4");
		// The second id wins on age, and the host is left with no cards.
		receive(host, "C\nage");
		Screens.click(host, R.id.ok_button);
		assertTrue(shown(host, R.id.game_board));
		assertEquals("Cards: 0", Screens.text(host, R.id.no_of_cards));
		receive(host, "C\ncases");
		// The host sits this turn out, so its record stays 0/1; the third id loses a second time
		// and is out.
		assertEquals("0/1 3#2#1#4#2/0 0/2 ", state(host));
		Screens.click(host, R.id.ok_button);
		// The second id holds all four cards, so OK shows the winner screen.
		assertTrue(shown(host, R.id.winner_screen));
		assertEquals(host.mNames.get(host.mIds.get(1)), Screens.text(host, R.id.winn));
		Screens.click(host, R.id.win_button_exit);
		// Exit leaves the room, and the activity finishes.
		assertTrue(host.isFinishing());
	}

	@Test
	public void theHostDealsASavedDeck() throws Exception {
		MainActivity[] players = players(2);
		PoliticianDataStore psd = new PoliticianDataStore(players[0]);
		psd.open();
		// Saves a deck before the yes button reads the stored decks.
		psd.create_deck("State", "Kerala");
		Screens.click(players[0], R.id.usedeck_yes);
		ListView decks = (ListView) players[0].findViewById(R.id.deck_list);
		assertEquals("Kerala", Screens.text(decks.getChildAt(0), R.id.deck_entry));
		shadowOf(decks).performItemClick(0);
		// Lets the deal reach the second player.
		Screens.idle();
		assertEquals(state(players[0]), state(players[1]));
		String pids = state(players[0]);
		// Each pid in the state string is followed by "#", so counting the "#" signs gives 3 cards
		// in all.
		assertEquals(3, pids.split("#").length - 1);
		for (String pid : new String[] { "4#", "5#", "12#" }) {
			assertTrue(pids, pids.contains(pid));
		}
	}
}
