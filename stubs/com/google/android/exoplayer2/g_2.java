package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for ExoPlayer 2's player factory under its shrunk name. */
public final class g_2 {
  private g_2() {
  }

  public static w a(Context context, com.google.android.exoplayer2.i.c trackSelector) {
    return new w();
  }
}
