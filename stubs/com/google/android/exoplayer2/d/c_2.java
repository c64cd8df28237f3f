package com.google.android.exoplayer2.d;

/** Stand-in for ExoPlayer 2's DefaultExtractorsFactory under its shrunk name. */
public final class c_2 {
}
