/*
 * Groups UI and system helpers around the Context given to the constructor: a borderless
 * full-width loading dialog, show and dismiss calls that check for null and the dialog's state,
 * keyboard hiding, short toasts and a connectivity check. hideKeyboard, showToast and
 * isNetworkAvailable use the stored context, while createLoadingDialog and showDialog use the
 * context passed to them.
 */
package com.app.streamining.video.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.streamining.video.R;

public class CommonUtils {
     Context context;

    public CommonUtils(Context context) {
        this.context = context;
    }

    public Dialog createLoadingDialog(Context context, boolean cancelable) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView; Android rejects window feature requests once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setContentView(R.layout.loader_progress_dialog);
        // Copying the current attributes first means only the size changes: full width, with
        // height wrapping the layout.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        return dialog;
    }

    public void hideKeyboard(Activity activity) {
        try {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignore) {

        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog(Dialog dialog, Context activity) {
        // The cast throws ClassCastException for a context that is not an Activity; the
        // isFinishing check keeps the dialog from showing on an activity that is closing.
        if (dialog != null && !dialog.isShowing() && !((Activity) activity).isFinishing()) {
            dialog.show();
        }
    }

    public void showToast(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Check internet connection
     *
     * @return true if connected or connecting, false otherwise
     */

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which gives false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


}
