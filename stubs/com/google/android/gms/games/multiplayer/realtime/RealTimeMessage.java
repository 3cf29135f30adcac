// Stand-in for Google Play games services' RealTimeMessage: the data one participant sent.
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage {

	private final byte[] messageData;

	public RealTimeMessage(byte[] messageData) {
		this.messageData = messageData;
	}

	public byte[] getMessageData() {
		return messageData;
	}
}
