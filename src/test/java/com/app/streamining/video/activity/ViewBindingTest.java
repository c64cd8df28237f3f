/*
 * Builds each activity, makes a fresh binding over it, and unbinds it to check that every bound
 * field becomes null and that a second unbind fails. For the main screen it also checks that the
 * play view loses its click listener.
 */
package com.app.streamining.video.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import butterknife.Unbinder;

import com.app.streamining.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    private static void assertSecondUnbindThrows(Unbinder binding) {
        // A binding can only be released once, so a second unbind throws IllegalStateException.
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void mainBindingClearsFieldsAndClickListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new binding is made over the already set up activity so that this test controls its
        // unbind.
        MainActivity_ViewBinding binding = new MainActivity_ViewBinding(activity);

        binding.unbind();

        assertNull(activity.edtText);
        assertNull(activity.rvHistoryList);
        assertNull(activity.mAdView);
        // Unbinding also removes the click handler from the play view, so clicks no longer reach
        // the activity.
        assertFalse(activity.findViewById(R.id.img_play).hasOnClickListeners());
        assertSecondUnbindThrows(binding);
    }

    @Test
    public void splashAndPlayerBindingsClearTheirFields() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.spinKit);
        SplashActivity_ViewBinding splashBinding = new SplashActivity_ViewBinding(splash);
        splashBinding.unbind();
        assertNull(splash.spinKit);
        assertSecondUnbindThrows(splashBinding);

        // The player gets a link extra, as in the real flow, because it reads one when it starts.
        StreamVideoPlayer player = Robolectric.buildActivity(StreamVideoPlayer.class,
                new Intent().putExtra("link", "http://example.com/a.mp4")).setup().get();
        StreamVideoPlayer_ViewBinding playerBinding = new StreamVideoPlayer_ViewBinding(player);
        playerBinding.unbind();
        assertNull(player.playerView);
        assertNull(player.mAdView);
        assertSecondUnbindThrows(playerBinding);
    }
}
