// Stand-in for Google Play games services' Room: the matched players of this process.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;

public class Room {

	private final String roomId;
	private final ArrayList<Participant> participants = new ArrayList<Participant>();
	private final HashMap<String, String> participantIds = new HashMap<String, String>();
	// the members still in the room, by participant id
	final HashMap<String, RoomConfig> members = new HashMap<String, RoomConfig>();

	Room(String roomId) {
		this.roomId = roomId;
	}

	void add(String playerId, String displayName, RoomConfig config) {
		String participantId = "p_" + playerId;
		participants.add(new Participant(participantId, displayName));
		participantIds.put(playerId, participantId);
		members.put(participantId, config);
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<Participant> getParticipants() {
		return participants;
	}

	public String getParticipantId(String playerId) {
		return participantIds.get(playerId);
	}
}
