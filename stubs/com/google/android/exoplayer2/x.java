package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's Timeline under its shrunk name; b is its Window. */
public abstract class x {
  public static final class b {
  }
}
