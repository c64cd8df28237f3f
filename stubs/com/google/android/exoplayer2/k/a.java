package com.google.android.exoplayer2.k;

/** Stand-in for ExoPlayer 2's Assertions under its shrunk name. */
public final class a {
  private a() {
  }

  /** Throws IllegalStateException when the expression is false. */
  public static void b(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }
}
