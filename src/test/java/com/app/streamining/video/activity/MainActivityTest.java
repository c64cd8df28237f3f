/*
 * Runs MainActivity under Robolectric and drives it through its real views: typing into edtText,
 * clicking the play view, then reading the history rows and the started intents. The play helper
 * polls the main looper because the frame is taken on a separate thread whose result only lands
 * once the main looper runs. Frames are fed through the media retriever shadow, and saved rows are
 * counted straight from the LinkModel store.
 */
package com.app.streamining.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.streamining.video.R;
import com.app.streamining.video.model.LinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The last path segment of this link, clip.mp4, is the title the history row is expected to
     * show.
     */
    private static final String LINK = "http://example.com/videos/clip.mp4";

    private static MainActivity start() {
        // setup takes the activity through create, start and resume, so the views are bound and
        // the history list is loaded.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks Play and waits for the frame thread to hand back to the main thread. */
    private static Intent play(MainActivity activity, String typed) throws InterruptedException {
        activity.edtText.setText(typed);
        activity.findViewById(R.id.img_play).performClick();
        // Up to 1000 rounds of idling and sleeping 10 ms gives the worker roughly ten seconds to
        // post its result back.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the player was not opened");
    }

    private static View row(MainActivity activity, int position) {
        // Idling lets the RecyclerView lay out the rows that were added, because a row that has
        // not been laid out has no view holder to return.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.rvHistoryList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertOpensPlayer(String link, Intent intent) {
        assertEquals(StreamVideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
    }

    @Test
    public void typedLinkOpensThePlayerAndShowsInTheHistory() throws Exception {
        MainActivity activity = start();

        // The spaces around the link check that it is trimmed before it is saved and sent.
        assertOpensPlayer(LINK, play(activity, "  " + LINK + " "));

        View row = row(activity, 0);
        assertEquals("clip.mp4", text(row, R.id.txt_title));
        assertEquals(LINK, text(row, R.id.txt_detail));
        // The date and time patterns fit a saved value such as Tue 03 Mar 14:05 split at its last
        // space.
        assertTrue(text(row, R.id.txt_date).matches("\\w{3} \\d{2} \\w{3}"));
        assertTrue(text(row, R.id.txt_time).matches("\\d{2}:\\d{2}"));
        ImageView thumbnail = row.findViewById(R.id.img_thumnail);
        // No frame is registered for LINK in this test, so no frame is read, the stored image is
        // null and the thumbnail holds no bitmap.
        assertNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
        assertEquals(1, LinkModel.count(LinkModel.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frameOfTheVideoShowsAsTheThumbnail() throws Exception {
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // The frame is registered at the same time takeFrame asks for, so the retriever returns it
        // for LINK.
        ShadowMediaMetadataRetriever.addFrame(LINK, MainActivity.FRAME_TIME_US, frame);
        MainActivity activity = start();

        play(activity, LINK);

        ImageView thumbnail = row(activity, 0).findViewById(R.id.img_thumnail);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        int pixel = shown.getPixel(20, 15);
        // JPEG compression changes pixels slightly, so the red check uses margins rather than
        // exact values.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    @Test
    public void emptyLinkOrNoNetworkOnlyToasts() {
        MainActivity activity = start();
        // Spaces alone trim to an empty link, so only the enter-link toast should appear.
        activity.edtText.setText("   ");
        activity.findViewById(R.id.img_play).performClick();
        assertEquals(activity.getString(R.string.enter_link), ShadowToast.getTextOfLatestToast());
        // Butterknife takes one click per frame.
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second click is expected to stop at the network check, and
        // the toast assertion that follows confirms it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.edtText.setText(LINK);
        activity.findViewById(R.id.img_play).performClick();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        // Neither click started the player, added a row or saved a link.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.rvHistoryList.getAdapter().getItemCount());
        assertEquals(0, LinkModel.count(LinkModel.class));
    }

    @Test
    public void savedLinksAreListedAndARowClickPlaysItsLink() {
        // The row is saved before the activity starts, so it is present when onCreate loads the
        // history.
        LinkModel saved = new LinkModel();
        saved.setName("old.mp4");
        saved.setLink("http://example.com/old.mp4");
        saved.setDatet("Tue 03 Mar 14:05");
        saved.save();

        MainActivity activity = start();
        View row = row(activity, 0);
        assertEquals("old.mp4", text(row, R.id.txt_title));
        assertEquals("Tue 03 Mar", text(row, R.id.txt_date));
        assertEquals("14:05", text(row, R.id.txt_time));

        // A row click reaches onItemClick, which plays the stored link.
        row.performClick();
        assertOpensPlayer("http://example.com/old.mp4", shadowOf(activity).getNextStartedActivity());
    }
}
