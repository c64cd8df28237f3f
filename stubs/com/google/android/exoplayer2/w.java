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
  private int windowIndex;
  private long positionMs;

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

  /** Seeks to a position in a window. */
  public void a(int windowIndex, long positionMs) {
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
  }

  /** Returns the current window index. */
  public int h() {
    return windowIndex;
  }

  /** Returns the current position in milliseconds. */
  public long i() {
    return positionMs;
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
