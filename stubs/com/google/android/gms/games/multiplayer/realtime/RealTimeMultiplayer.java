// Stand-in for Google Play games services' real-time multiplayer: it matches the players of this
// process and hands their messages on through the main looper, in order.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealTimeMultiplayer {

	/**
	 * This interface declares no method, unlike the games services one, which has
	 * onRealTimeMessageSent; sendReliableMessage here never reports delivery through the callback.
	 */
	public interface ReliableMessageSentCallback {
	}

	private final List<GoogleApiClient> waitingClients = new ArrayList<GoogleApiClient>();
	private final List<RoomConfig> waitingConfigs = new ArrayList<RoomConfig>();
	private final HashMap<String, Room> rooms = new HashMap<String, Room>();
	private int tokens = 0;

	private void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void create(GoogleApiClient apiClient, RoomConfig config) {
		waitingClients.add(apiClient);
		waitingConfigs.add(config);
		post(new Runnable() {
			@Override
			public void run() {
				match();
			}
		});
	}

	// forms a room once enough players wait for the first one's minimum
	private void match() {
		if (waitingConfigs.isEmpty()) {
			return;
		}
		int min = waitingConfigs.get(0).autoMatchCriteria.getInt(RoomConfig.MIN_PLAYERS) + 1;
		int max = waitingConfigs.get(0).autoMatchCriteria.getInt(RoomConfig.MAX_PLAYERS) + 1;
		if (waitingConfigs.size() < min) {
			return;
		}
		final Room room = new Room("room_" + (rooms.size() + 1));
		final List<RoomConfig> configs = new ArrayList<RoomConfig>();
		while (configs.size() < max && !waitingConfigs.isEmpty()) {
			GoogleApiClient client = waitingClients.remove(0);
			RoomConfig config = waitingConfigs.remove(0);
			configs.add(config);
			room.add(client.playerId, client.displayName, config);
		}
		rooms.put(room.getRoomId(), room);
		for (RoomConfig config : configs) {
			config.roomUpdateListener.onRoomCreated(GamesStatusCodes.STATUS_OK, room);
		}
		for (RoomConfig config : configs) {
			config.roomUpdateListener.onRoomConnected(GamesStatusCodes.STATUS_OK, room);
		}
	}

	public int sendReliableMessage(GoogleApiClient apiClient,
			ReliableMessageSentCallback callback, byte[] messageData,
			String roomId, String recipientParticipantId) {
		final RoomConfig recipient = rooms.get(roomId).members.get(recipientParticipantId);
		if (recipient == null) {
			return -1;
		}
		final RealTimeMessage message = new RealTimeMessage(messageData.clone());
		post(new Runnable() {
			@Override
			public void run() {
				recipient.messageReceivedListener.onRealTimeMessageReceived(message);
			}
		});
		return ++tokens;
	}

	public void leave(GoogleApiClient apiClient, final RoomUpdateListener listener,
			final String roomId) {
		Room room = rooms.get(roomId);
		room.members.remove(room.getParticipantId(apiClient.playerId));
		post(new Runnable() {
			@Override
			public void run() {
				listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId);
			}
		});
	}
}
