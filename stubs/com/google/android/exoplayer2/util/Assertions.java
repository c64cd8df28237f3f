package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer 2's Assertions. */
public final class Assertions {
  private Assertions() {
  }

  /** Throws IllegalStateException when the expression is false. */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }
}
