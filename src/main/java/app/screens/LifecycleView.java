/*
 * Gives the fragment object that belongs to this view.
 */
package app.screens;

public interface LifecycleView {
    Object getFragment();
}
