package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads: serves no ad and opens no connection. */
public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context, String applicationId) {
  }
}
