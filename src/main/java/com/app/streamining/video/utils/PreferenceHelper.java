/*
 * Stores and reads boolean flags in the app's default SharedPreferences; putBoolean writes with
 * commit, so the value is saved when it returns, and getBoolean gives false for any key that was
 * never written.
 */
package com.app.streamining.video.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
   SharedPreferences preferences;
   Context context;
   SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);

    }
}
