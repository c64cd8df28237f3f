package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's Timeline and its Window. */
public abstract class Timeline {
  public static final class Window {
  }
}
