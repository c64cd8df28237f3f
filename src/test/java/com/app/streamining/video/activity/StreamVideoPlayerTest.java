/*
 * Starts the player with a link extra, seeks, then stops and restarts it to check that a new
 * player is built with the same link, set to play, at the saved position.
 */
package com.app.streamining.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StreamVideoPlayerTest {
    private static final String LINK = "http://example.com/videos/clip.mp4";

    @Test
    public void playsItsLinkAndRebuildsThePlayerAtItsPositionAfterStop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamVideoPlayer.class)
                .putExtra("link", LINK);
        ActivityController<StreamVideoPlayer> controller =
                Robolectric.buildActivity(StreamVideoPlayer.class, intent).setup();

        SimpleExoPlayer first = controller.get().playerView.getPlayer();
        assertEquals(Uri.parse(LINK), first.getMediaSource().getUri());
        assertTrue(first.getPlayWhenReady());
        // The 42-second position has to survive the stop, when the first player is released.
        first.seekTo(0, 42000L);

        controller.pause().stop();
        assertTrue(first.isReleased());
        // Restarting builds a second player, which the assertions below expect to resume at the
        // position of the first.
        controller.restart().resume();

        SimpleExoPlayer second = controller.get().playerView.getPlayer();
        assertNotSame(first, second);
        assertEquals(Uri.parse(LINK), second.getMediaSource().getUri());
        assertTrue(second.getPlayWhenReady());
        // Matching 42000 shows the position was carried from the released player to the new one.
        assertEquals(42000L, second.getCurrentPosition());
    }
}
