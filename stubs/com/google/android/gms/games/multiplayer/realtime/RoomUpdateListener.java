// Stand-in for Google Play games services' RoomUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {

	void onRoomCreated(int statusCode, Room room);

	void onRoomConnected(int statusCode, Room room);

	void onLeftRoom(int statusCode, String roomId);
}
