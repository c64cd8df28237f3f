package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2's ExtractorMediaSource: keeps the Uri it plays. */
public final class ExtractorMediaSource {
  /** Stand-in for the media source's event listener. */
  public interface EventListener {
  }

  private final Uri uri;

  public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
      DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }
}
