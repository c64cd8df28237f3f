package com.google.android.exoplayer2.g;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.d.c_2;
import com.google.android.exoplayer2.j.f;

/** Stand-in for ExoPlayer 2's ExtractorMediaSource under its shrunk name: keeps the Uri it plays. */
public final class c {
  /** Stand-in for the media source's event listener. */
  public interface a {
  }

  private final Uri uri;

  public c(Uri uri, f.a dataSourceFactory, c_2 extractorsFactory, Handler eventHandler, a eventListener) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }
}
