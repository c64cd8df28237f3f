package butterknife.a;

import android.view.View;

/** Stand-in for butterknife's runtime click listener under its shrunk name: hands clicks to a(View). */
public abstract class a implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    a(v);
  }

  public abstract void a(View v);
}
