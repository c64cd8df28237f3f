/*
 * Stores a bitmap as Base64 text of its compressed bytes and rebuilds the bitmap from that text,
 * with null passed through both ways.
 */
package com.app.streamining.video.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into Base64 text that a LinkModel can store, and back. Null stays null.
 */
public class ImageEncoder {

    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 is lossy and has no alpha, so a decoded image matches the original
        // only approximately.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeBitmap(String encoded) {
        if (encoded == null) {
            return null;
        }
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        // If the decoded bytes are not a valid image, decodeByteArray returns null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
