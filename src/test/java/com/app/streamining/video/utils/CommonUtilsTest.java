/*
 * Runs CommonUtils against a Robolectric activity. The first test builds a loading dialog, checks
 * its window size and shows and dismisses it, then expects showing to do nothing once the activity
 * is finishing. The second test clears the shadow connectivity manager's active network and
 * expects the network check to follow.
 */
package com.app.streamining.video.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void loadingDialogFillsTheWidthAndIsNotShownForAFinishingActivity() {
        // setup() takes the activity through create, start and resume, so it is live when the
        // dialog is first shown.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        CommonUtils utils = new CommonUtils(activity);
        Dialog dialog = utils.createLoadingDialog(activity, false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height);

        utils.showDialog(dialog, activity);
        assertTrue(dialog.isShowing());
        utils.dismissDialog(dialog);
        assertFalse(dialog.isShowing());

        // After finish() the activity reports it is finishing, and showDialog is then expected to
        // leave the dialog hidden.
        activity.finish();
        utils.showDialog(dialog, activity);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void networkCheckReadsNoActiveNetworkAsOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils utils = new CommonUtils(activity);
        // Robolectric's shadow starts with a connected active network, so the first check must
        // read online.
        assertTrue(utils.isNetworkAvailable());

        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info models a device with no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(utils.isNetworkAvailable());
    }
}
