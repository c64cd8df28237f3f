package com.google.android.exoplayer2.j;

/** Stand-in for ExoPlayer 2's DataSource under its shrunk name; a is its Factory. */
public interface f {
  interface a {
  }
}
