package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/** Stand-in for ExoPlayer 2's Util. */
public final class Util {
  /** The device's SDK level. */
  public static final int SDK_INT = Build.VERSION.SDK_INT;

  private Util() {
  }

  /** Returns a user agent made from the app name. */
  public static String getUserAgent(Context context, String appName) {
    return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
  }
}
