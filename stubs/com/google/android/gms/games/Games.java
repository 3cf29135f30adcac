// Stand-in for Google Play games services' entry points, shared by every player of this process.
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public final class Games {

	public static final Players Players = new Players();

	public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
}
