package app.fragments;

import androidx.fragment.app.s_2;

/** A view that supplies the fragment whose child manager its screens use. */
public interface FragmentHost {
    s_2 getAssociatedFragment();
}
