package butterknife;

/** Stand-in for butterknife's runtime Unbinder: undoes what a view binding set. */
public interface Unbinder {
  void unbind();
}
