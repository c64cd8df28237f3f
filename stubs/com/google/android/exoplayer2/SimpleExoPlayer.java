package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer. A player is a renderer: this one plays nothing and
 * only keeps what it is handed.
 */
public class SimpleExoPlayer {
  private boolean playWhenReady;
  private ExtractorMediaSource mediaSource;
  private boolean released;
  private int windowIndex;
  private long positionMs;

  public void setPlayWhenReady(boolean playWhenReady) {
    this.playWhenReady = playWhenReady;
  }

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public void prepare(ExtractorMediaSource mediaSource) {
    this.mediaSource = mediaSource;
  }

  public void seekTo(int windowIndex, long positionMs) {
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
  }

  public int getCurrentWindowIndex() {
    return windowIndex;
  }

  /** Returns the current position in milliseconds. */
  public long getCurrentPosition() {
    return positionMs;
  }

  public void release() {
    released = true;
  }

  public ExtractorMediaSource getMediaSource() {
    return mediaSource;
  }

  public boolean isReleased() {
    return released;
  }
}
