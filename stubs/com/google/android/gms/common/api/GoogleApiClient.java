// Stand-in for Google Play services' GoogleApiClient: a signed-in player of this process.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	public final String playerId;
	public final String displayName;

	public GoogleApiClient(String playerId, String displayName) {
		this.playerId = playerId;
		this.displayName = displayName;
	}
}
