package app.guard;

/** Set while an update is in progress; cleared when the posted update has run. */
public class UpdateGuard {
    public boolean busy;
}
