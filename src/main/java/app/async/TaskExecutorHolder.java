package app.async;

import app.bridge.UiExecutor;

public final class TaskExecutorHolder {
    /** Runs listener callbacks inline, on the completing thread. */
    public static final UiExecutor callbackExecutor = new UiExecutor(1);
}
