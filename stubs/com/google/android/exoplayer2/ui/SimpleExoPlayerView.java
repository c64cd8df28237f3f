package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** Stand-in for ExoPlayer 2's SimpleExoPlayerView: a FrameLayout that holds its player. */
public class SimpleExoPlayerView extends FrameLayout {
  private SimpleExoPlayer player;

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPlayer(SimpleExoPlayer player) {
    // Only stores the player, unlike ExoPlayer, whose view also attaches it to its surface and
    // controls.
    this.player = player;
  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }
}
