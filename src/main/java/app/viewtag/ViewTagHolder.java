package app.viewtag;

import java.util.ArrayList;

/** The listeners registered on a view, kept in its tag. */
public final class ViewTagHolder {
    public final ArrayList<Object> children = new ArrayList<>();
}
