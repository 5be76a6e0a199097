package app.screens;

public enum ActivityState {
    INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP
}
