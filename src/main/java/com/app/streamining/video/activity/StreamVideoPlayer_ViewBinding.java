/*
 * Fills a StreamVideoPlayer's playerView and mAdView from the given root view, or from the window
 * decor view with the one-argument constructor, and throws if either id is missing or holds
 * another view type. unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.app.streamining.video.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.streamining.video.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.gms.ads.AdView;

public class StreamVideoPlayer_ViewBinding implements Unbinder {
  private StreamVideoPlayer target;

  public StreamVideoPlayer_ViewBinding(StreamVideoPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamVideoPlayer_ViewBinding(StreamVideoPlayer target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SimpleExoPlayerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    StreamVideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.mAdView = null;
  }
}
