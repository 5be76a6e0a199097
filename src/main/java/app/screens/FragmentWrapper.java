package app.screens;

/** Wraps the fragment that shows a screen. */
public interface FragmentWrapper {
}
