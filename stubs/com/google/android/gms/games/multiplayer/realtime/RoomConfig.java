// Stand-in for Google Play games services' RoomConfig: the listeners and auto-match criteria of a room request.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public class RoomConfig {

	static final String MIN_PLAYERS = "min_automatch_players";
	static final String MAX_PLAYERS = "max_automatch_players";

	final RoomUpdateListener roomUpdateListener;
	final RealTimeMessageReceivedListener messageReceivedListener;
	final Bundle autoMatchCriteria;

	private RoomConfig(Builder builder) {
		roomUpdateListener = builder.roomUpdateListener;
		messageReceivedListener = builder.messageReceivedListener;
		autoMatchCriteria = builder.autoMatchCriteria;
	}

	/**
	 * exclusiveBitMask is ignored here, while the games services version also stores it in the
	 * returned criteria.
	 */
	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers,
			int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt(MIN_PLAYERS, minAutoMatchPlayers);
		criteria.putInt(MAX_PLAYERS, maxAutoMatchPlayers);
		return criteria;
	}

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(listener);
	}

	public static final class Builder {
		private final RoomUpdateListener roomUpdateListener;
		private RealTimeMessageReceivedListener messageReceivedListener;
		private Bundle autoMatchCriteria;

		private Builder(RoomUpdateListener listener) {
			roomUpdateListener = listener;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			messageReceivedListener = listener;
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}
}
