package com.google.android.exoplayer2.j;

import android.content.Context;

/** Stand-in for ExoPlayer 2's DefaultDataSourceFactory under its shrunk name. */
public final class l implements f.a {
  public l(Context context, String userAgent, r listener) {
  }
}
