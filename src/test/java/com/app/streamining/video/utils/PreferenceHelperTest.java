/*
 * Checks that PreferenceHelper gives false for a key never written, and that a stored boolean can
 * be read back.
 */
package com.app.streamining.video.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {
    @Test
    public void booleanComesBackAsPutAndMissingKeyIsFalse() {
        PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());
        assertFalse(preferences.getBoolean("seen"));

        preferences.putBoolean("seen", true);
        // A second helper on the same application shows the value is stored, not just held by the
        // first object.
        assertTrue(new PreferenceHelper(RuntimeEnvironment.getApplication()).getBoolean("seen"));
    }
}
