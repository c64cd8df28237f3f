package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DefaultBandwidthMeter. */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
