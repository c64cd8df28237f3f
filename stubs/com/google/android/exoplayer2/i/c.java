package com.google.android.exoplayer2.i;

/** Stand-in for ExoPlayer 2's DefaultTrackSelector under its shrunk name. */
public final class c {
  public c(a.a_2 trackSelectionFactory) {
  }
}
