package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DataSource and its Factory. */
public interface DataSource {
  interface Factory {
  }
}
