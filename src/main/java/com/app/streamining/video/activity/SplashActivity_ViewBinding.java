/*
 * Looks up the required spin_kit view in a SplashActivity's layout and stores it in spinKit,
 * throwing if it is missing or is not a SpinKitView; unbind clears the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.app.streamining.video.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.streamining.video.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKit = null;
  }
}
