package com.google.android.exoplayer2.j;

/** Stand-in for ExoPlayer 2's TransferListener under its shrunk name. */
public interface r {
}
