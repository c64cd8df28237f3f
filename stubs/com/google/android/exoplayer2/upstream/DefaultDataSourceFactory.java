package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer 2's DefaultDataSourceFactory. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
  /**
   * Ignores all three arguments, unlike the library's factory.
   */
  public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
  }
}
