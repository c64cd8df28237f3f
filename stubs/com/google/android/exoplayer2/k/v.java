package com.google.android.exoplayer2.k;

import android.content.Context;
import android.os.Build;

/** Stand-in for ExoPlayer 2's Util under its shrunk name. */
public final class v {
  /** The device's SDK level. */
  public static final int a_4 = Build.VERSION.SDK_INT;

  private v() {
  }

  /** Returns a user agent made from the app name. */
  public static String a(Context context, String appName) {
    return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
  }
}
