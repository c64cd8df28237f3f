package com.google.android.exoplayer2.j;

/** Stand-in for ExoPlayer 2's DefaultBandwidthMeter under its shrunk name. */
public final class j implements d, r {
}
