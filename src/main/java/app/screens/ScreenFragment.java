package app.screens;

import java.util.ArrayList;
import java.util.List;

/** The fragment of a screen, with the containers nested in it. */
public class ScreenFragment implements FragmentWrapper {
    public final List<ScreenContainer> childContainers = new ArrayList<>();
}
