package com.google.android.exoplayer2;

import com.google.android.exoplayer2.g.c;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer under its shrunk name. A player is a renderer: this
 * one plays nothing and only keeps what it is handed.
 */
public class w {
  private boolean playWhenReady;
  private c mediaSource;
  private boolean released;

  /** Sets play-when-ready. */
  public void a(boolean playWhenReady) {
    this.playWhenReady = playWhenReady;
  }

  /** Returns play-when-ready. */
  public boolean b() {
    return playWhenReady;
  }

  /** Prepares the player with a media source. */
  public void a(c mediaSource) {
    this.mediaSource = mediaSource;
  }

  /** Releases the player. */
  public void d() {
    released = true;
  }

  public c getMediaSource() {
    return mediaSource;
  }

  public boolean isReleased() {
    return released;
  }
}
