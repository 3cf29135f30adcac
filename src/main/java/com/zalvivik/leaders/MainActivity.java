/*
 * Plays a card-comparison game between two to four auto-matched players over Google Play games
 * real-time rooms, with every device keeping its own full copy of the game. Sign-in leads to room
 * creation, and when the room connects the participant ids are sorted and the first one deals by
 * sending a "D" message that carries the deck and every hand. When the chooser taps a figure, a
 * "C" message names the criterion, and every device runs playTurn on the same state; the sender's
 * own device applies it through a direct call to onMessage. Screens are swapped with
 * switchToScreen, and leaving the room ends the activity.
 */
package com.zalvivik.leaders;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.GameHelper;
import com.zalvivik.leaders.adapters.DeckAdapter;
import com.zalvivik.leaders.adapters.PlayerTurnAdapter;
import com.zalvivik.leaders.adapters.PlayersStatusAdapter;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.zalvivik.leaders.utils.Images;
import com.zalvivik.leaders.utils.Politician;
import com.zalvivik.leaders.utils.Politician.Profile;
import com.torvatia.powerplay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The multiplayer card game over Google Play games services: the same code
 * runs on every device, the host deals and each turn is played everywhere.
 */
public class MainActivity extends Activity implements
		GameHelper.GameHelperListener, RoomUpdateListener,
		RealTimeMessageReceivedListener {

	// the screens of activity_main, one visible at a time
	final static int[] SCREENS = { R.id.screen_sign_in, R.id.screen_wait,
			R.id.own_deck, R.id.game_board, R.id.after_turn, R.id.winner_screen };

	// the figures of a card the chooser can tap, and their columns
	final static int[] LABELS = { R.id.age_lable, R.id.attendence_label,
			R.id.questions_label, R.id.assests_label, R.id.cases_label };
	/**
	 * Parallel to LABELS by index, so the i-th label sends the i-th name; figure() reads the cases
	 * field for any name it doesn't match.
	 */
	final static String[] CRITERIA = { "age", "attendence", "question",
			"assets", "cases" };

	/**
	 * Handles sign-in; its API client is passed to every Games call here.
	 */
	GameHelper mHelper;
	/**
	 * Set when the room connects; broadcast and leaving the room both need it.
	 */
	String mRoomId;
	/**
	 * This device's participant id in the room, set on connection; broadcast skips it and the
	 * label taps compare it with mChooser.
	 */
	String mMyId;
	// the participants in id order, and their names
	List<String> mIds = new ArrayList<String>();
	HashMap<String, String> mNames = new HashMap<String, String>();
	/**
	 * Each participant's hand: index 0 is the top card played next, and a turn's cards are added
	 * at the end of the winner's list.
	 */
	HashMap<String, List<Profile>> mHands = new HashMap<String, List<Profile>>();
	/**
	 * Turns won and lost per participant, set to zero by every deal.
	 */
	HashMap<String, Integer> mWins = new HashMap<String, Integer>();
	HashMap<String, Integer> mLosses = new HashMap<String, Integer>();
	/**
	 * The only participant whose figure taps count: the host after a deal, then each turn's
	 * winner.
	 */
	String mChooser;
	/**
	 * Drawable ids indexed by a card's numeric pid.
	 */
	int[] images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		images = new Images().getimages();
		// setup(this) makes this activity the listener, so sign-in ends in onSignInSucceeded or
		// onSignInFailed.
		mHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		mHelper.setup(this);

		findViewById(R.id.button_sign_in).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mHelper.beginUserInitiatedSignIn();
					}
				});
		findViewById(R.id.usedeck_yes).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						showDecks();
					}
				});
		findViewById(R.id.usedeck_no).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deals with column and value both "all", the pair the tests also use for
						// the full twelve-card deck.
						deal("all", "all");
					}
				});
		for (int i = 0; i < LABELS.length; i++) {
			// A final copy per label, so each click handler keeps its own criterion.
			final String criterion = CRITERIA[i];
			findViewById(LABELS[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps by anyone but the chooser are ignored, so only one criterion is sent
					// per turn.
					if (mMyId.equals(mChooser)) {
						// For the age label the message is "C\nage": a type line, then the
						// criterion.
						String message = "C\n" + criterion;
						broadcast(message);
						// broadcast leaves this device out, so the turn is applied here directly.
						onMessage(message);
					}
				}
			});
		}
		findViewById(R.id.ok_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A single holder means that player has every card and the game is over; otherwise
				// the next turn starts from the board.
				List<String> holders = holders();
				if (holders.size() == 1) {
					((TextView) findViewById(R.id.winn)).setText(mNames
							.get(holders.get(0)));
					switchToScreen(R.id.winner_screen);
				} else {
					showBoard();
				}
			}
		});
		findViewById(R.id.win_button_exit).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Leaving the room ends in onLeftRoom, which finishes the activity.
						Games.RealTimeMultiplayer.leave(mHelper.getApiClient(),
								MainActivity.this, mRoomId);
					}
				});
	}

	/**
	 * Shows the given screen and hides every other one in SCREENS; an id not in SCREENS leaves all
	 * of them hidden.
	 */
	void switchToScreen(int screen) {
		for (int id : SCREENS) {
			findViewById(id).setVisibility(id == screen ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onSignInFailed() {
		switchToScreen(R.id.screen_sign_in);
	}

	// a quick game with 1 to 3 auto-matched opponents
	@Override
	public void onSignInSucceeded() {
		// The last argument is the exclusive-role bit mask, 0 here.
		Bundle criteria = RoomConfig.createAutoMatchCriteria(1, 3, 0);
		// builder(this) sends room updates here, and the message listener routes each received
		// message to onRealTimeMessageReceived.
		RoomConfig config = RoomConfig.builder(this)
				.setMessageReceivedListener(this)
				.setAutoMatchCriteria(criteria).build();
		Games.RealTimeMultiplayer.create(mHelper.getApiClient(), config);
		// Waits here until onRoomConnected picks the next screen.
		switchToScreen(R.id.screen_wait);
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		// Only a failure is acted on; on success the wait screen stays until the room connects.
		Log.e("msg", "room created: " + statusCode);
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			switchToScreen(R.id.screen_sign_in);
		}
	}

	// the host, whose id sorts first, picks the deck; the others wait
	@Override
	public void onRoomConnected(int statusCode, Room room) {
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			switchToScreen(R.id.screen_sign_in);
			return;
		}
		mRoomId = room.getRoomId();
		// Maps the signed-in player's id to this device's participant id in the room.
		mMyId = room.getParticipantId(Games.Players
				.getCurrentPlayerId(mHelper.getApiClient()));
		for (Participant p : room.getParticipants()) {
			mIds.add(p.getParticipantId());
			mNames.put(p.getParticipantId(), p.getDisplayName());
		}
		// Every device sorts the same ids, so all of them agree on who hosts, which deal line
		// belongs to whom and how ties are broken.
		Collections.sort(mIds);
		switchToScreen(mMyId.equals(mIds.get(0)) ? R.id.own_deck
				: R.id.screen_wait);
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		finish();
	}

	// one entry per saved deck
	void showDecks() {
		// Each deck row holds its column at index 1 and its value at index 2.
		PoliticianDataStore psd = new PoliticianDataStore(getApplicationContext());
		psd.open();
		Cursor decks = psd.getdecks();
		final String[] columns = new String[decks.getCount()];
		final String[] values = new String[decks.getCount()];
		// Fills both arrays in cursor order, so a list position indexes the matching pair.
		for (int i = 0; decks.moveToNext(); i++) {
			columns[i] = decks.getString(1);
			values[i] = decks.getString(2);
		}
		decks.close();
		ListView deckList = (ListView) findViewById(R.id.deck_list);
		// Only the values are shown as entries.
		deckList.setAdapter(new DeckAdapter(getApplicationContext(), values));
		deckList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping a deck deals it with its stored column and value.
				deal(columns[position], values[position]);
			}
		});
	}

	/**
	 * the host shuffles the deck and deals it one card at a time round the
	 * participants in id order; the deal is the deck's column and value, then
	 * each participant's pids "#"-separated, a line each
	 */
	void deal(String column, String value) {
		// Only the host shuffles; the other devices rebuild the same cards from column and value
		// and take the order from the message.
		List<Profile> deck = new Politician(this, column, value, 900).profiles;
		Collections.shuffle(deck);
		List<String> lines = new ArrayList<String>();
		lines.add("D");
		lines.add(column);
		lines.add(value);
		for (int i = 0; i < mIds.size(); i++) {
			List<String> pids = new ArrayList<String>();
			// Card i goes to participant i mod n: with 5 cards and 2 players the first gets cards
			// 0, 2 and 4 and the second gets 1 and 3, so hand sizes differ by at most one.
			for (int card = i; card < deck.size(); card += mIds.size()) {
				pids.add(deck.get(card).pid);
			}
			// A participant with no cards gets an empty line.
			lines.add(TextUtils.join("#", pids));
		}
		String message = TextUtils.join("\n", lines);
		// Sent to the others, then applied here, since broadcast leaves this device out.
		broadcast(message);
		onMessage(message);
	}

	/**
	 * Sends the text as a reliable message to every other participant; with a null callback no
	 * send result is reported. The bytes use the default charset, as does the decoding in
	 * onRealTimeMessageReceived.
	 */
	void broadcast(String message) {
		for (String id : mIds) {
			if (!id.equals(mMyId)) {
				Games.RealTimeMultiplayer.sendReliableMessage(
						mHelper.getApiClient(), null, message.getBytes(),
						mRoomId, id);
			}
		}
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage message) {
		onMessage(new String(message.getMessageData()));
	}

	// a deal ("D") or the criterion of a turn ("C"), the same on every device
	void onMessage(String message) {
		// The -1 limit keeps trailing empty strings, so a last participant's empty hand still has
		// its line at 3 + i; without it lines[3 + i] would run past the array.
		String[] lines = message.split("\n", -1);
		// Any message that isn't "C" is taken as a deal.
		if (lines[0].equals("C")) {
			playTurn(lines[1]);
			return;
		}
		// Rebuilds the deck here from the sent column and value, keyed by pid, so a hand's pids
		// resolve to the same cards as on the host.
		HashMap<String, Profile> deck = new HashMap<String, Profile>();
		for (Profile card : new Politician(this, lines[1], lines[2], 900).profiles) {
			deck.put(card.pid, card);
		}
		for (int i = 0; i < mIds.size(); i++) {
			List<Profile> hand = new ArrayList<Profile>();
			for (String pid : lines[3 + i].split("#")) {
				// An empty hand line splits to one empty string, which is skipped.
				if (pid.length() > 0) {
					hand.add(deck.get(pid));
				}
			}
			mHands.put(mIds.get(i), hand);
			mWins.put(mIds.get(i), 0);
			mLosses.put(mIds.get(i), 0);
		}
		// The host chooses first.
		mChooser = mIds.get(0);
		showBoard();
	}

	void showBoard() {
		// Shows this device's counts and, when it holds cards, its top card inside the board view.
		List<Profile> hand = mHands.get(mMyId);
		((TextView) findViewById(R.id.no_of_cards)).setText("Cards: " + hand.size());
		((TextView) findViewById(R.id.no_of_wins)).setText("Wins: " + mWins.get(mMyId));
		((TextView) findViewById(R.id.no_of_losses)).setText("Losses: " + mLosses.get(mMyId));
		if (!hand.isEmpty()) {
			SwipeEffect.showCard(findViewById(R.id.game_board), hand.get(0), images);
		}
		switchToScreen(R.id.game_board);
	}

	// the players still holding cards, in id order
	List<String> holders() {
		List<String> holders = new ArrayList<String>();
		for (String id : mIds) {
			if (!mHands.get(id).isEmpty()) {
				holders.add(id);
			}
		}
		return holders;
	}

	/**
	 * Reads the profile field named by the criterion, falling back to cases, and parses it as a
	 * long, so a non-numeric field throws NumberFormatException.
	 */
	static long figure(Profile card, String criterion) {
		String value = card.cases;
		if (criterion.equals("age")) {
			value = card.age;
		} else if (criterion.equals("attendence")) {
			value = card.attendence;
		} else if (criterion.equals("question")) {
			value = card.question;
		} else if (criterion.equals("assets")) {
			value = card.assets;
		}
		return Long.parseLong(value);
	}

	/**
	 * the top cards are compared on the criterion, the highest wins and a tie
	 * goes to the first in id order; the winner takes the cards to the bottom
	 * of their hand and chooses next
	 */
	void playTurn(String criterion) {
		// Players with no cards sit the turn out and get no loss.
		List<String> players = holders();
		String winner = players.get(0);
		// Strict > keeps the earlier id on a tie: when the top cards have equal cases, the first
		// in id order wins.
		for (String id : players) {
			if (figure(mHands.get(id).get(0), criterion) > figure(
					mHands.get(winner).get(0), criterion)) {
				winner = id;
			}
		}
		String[] names = new String[players.size()];
		Integer[] cardImages = new Integer[players.size()];
		String[] values = new String[players.size()];
		List<Profile> cards = new ArrayList<Profile>();
		for (int i = 0; i < players.size(); i++) {
			String id = players.get(i);
			// Each player's top card leaves their hand, the winner's included.
			Profile card = mHands.get(id).remove(0);
			names[i] = mNames.get(id);
			cardImages[i] = images[Integer.parseInt(card.pid)];
			values[i] = "" + figure(card, criterion);
			cards.add(card);
			if (!id.equals(winner)) {
				mLosses.put(id, mLosses.get(id) + 1);
			}
		}
		// The cards go on in id order, with the winner's own card among them: hands 2#1 and 4#3#5
		// tied on cases leave the first player with 1#2#4.
		mHands.get(winner).addAll(cards);
		mWins.put(winner, mWins.get(winner) + 1);
		mChooser = winner;

		// The status list covers every participant, including those with no cards.
		String[] allNames = new String[mIds.size()];
		String[] wins = new String[mIds.size()];
		String[] losses = new String[mIds.size()];
		String[] cardsLeft = new String[mIds.size()];
		for (int i = 0; i < mIds.size(); i++) {
			String id = mIds.get(i);
			allNames[i] = mNames.get(id);
			wins[i] = "" + mWins.get(id);
			losses[i] = "" + mLosses.get(id);
			cardsLeft[i] = "" + mHands.get(id).size();
		}
		((TextView) findViewById(R.id.criteria_selected)).setText(criterion);
		((TextView) findViewById(R.id.winner_name)).setText(mNames.get(winner));
		((ListView) findViewById(R.id.after_turn_list))
				.setAdapter(new PlayerTurnAdapter(this, names, cardImages,
						criterion, values));
		((ListView) findViewById(R.id.player_status))
				.setAdapter(new PlayersStatusAdapter(this, allNames, wins,
						losses, cardsLeft));
		// The OK button then leads to the board or, if one player holds every card, to the winner
		// screen.
		switchToScreen(R.id.after_turn);
	}
}
