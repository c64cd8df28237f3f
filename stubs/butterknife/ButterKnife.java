package butterknife;

import android.app.Activity;

import java.lang.reflect.Constructor;

/** Stand-in for butterknife's runtime under its shrunk name: binds an activity's views. */
public final class ButterKnife {
  private ButterKnife() {
  }

  /** Creates the activity's generated {@code <Name>_ViewBinding} through its one-argument constructor. */
  public static Unbinder a(Activity target) {
    Class<?> targetClass = target.getClass();
    try {
      Class<?> bindingClass = targetClass.getClassLoader().loadClass(targetClass.getName() + "_ViewBinding");
      Constructor<?> constructor = bindingClass.getConstructor(targetClass);
      return (Unbinder) constructor.newInstance(target);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
    }
  }
}
