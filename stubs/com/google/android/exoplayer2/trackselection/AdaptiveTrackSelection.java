package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Stand-in for ExoPlayer 2's AdaptiveTrackSelection and its Factory. */
public final class AdaptiveTrackSelection {
  public static final class Factory {
    public Factory(BandwidthMeter bandwidthMeter) {
    }
  }
}
