package com.google.android.exoplayer2.i;

import com.google.android.exoplayer2.j.d;

/** Stand-in for ExoPlayer 2's AdaptiveTrackSelection under its shrunk name; a_2 is its Factory. */
public final class a {
  public static final class a_2 {
    public a_2(d bandwidthMeter) {
    }
  }
}
