/*
 * Wires a MainActivity to its layout with ButterKnife: the constructor stores the edit text,
 * history list and ad view in the activity's fields and routes taps on the play image to Clicked,
 * and unbind undoes all of it. The one-argument form searches the window's decor view. Every
 * lookup is required, so a missing id or a view of the wrong type throws during construction.
 */
package com.app.streamining.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.streamining.video.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgPlayView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
    target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rvHistoryList'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "method 'Clicked'");
    // Held only here so that unbind can detach the click listener from the play image.
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtText = null;
    target.rvHistoryList = null;
    target.mAdView = null;

    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
