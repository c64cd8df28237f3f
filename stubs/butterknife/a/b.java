package butterknife.a;

import android.view.View;

/** Stand-in for butterknife's runtime Utils under its shrunk name: looks up required views. */
public final class b {
  private b() {
  }

  public static View a(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
    }
    return view;
  }

  public static <T> T a(View source, int id, String who, Class<T> cls) {
    return cls.cast(a(source, id, who));
  }
}
