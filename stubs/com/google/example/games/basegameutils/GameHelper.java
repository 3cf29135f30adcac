// Stand-in for BaseGameUtils' GameHelper: sign-in succeeds at once as "Player 1", "Player 2", ... in order.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public static final int CLIENT_GAMES = 1;

	private static int players = 0;

	private GameHelperListener listener;
	private GoogleApiClient client;

	/**
	 * Both arguments are ignored here, while BaseGameUtils' GameHelper keeps them to build its API
	 * client.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void beginUserInitiatedSignIn() {
		players++;
		client = new GoogleApiClient("player_" + players, "Player " + players);
		listener.onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() {
		return client;
	}
}
