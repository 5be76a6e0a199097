package app.react;

/** Controls the bridge React instance: whether its first context was started, re-creation and stop. */
public abstract class ReactInstanceController {
    public volatile boolean initialContextStarted;

    public abstract void recreateReactContextInBackground();

    public abstract void stop();
}
