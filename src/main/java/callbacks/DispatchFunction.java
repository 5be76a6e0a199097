package callbacks;

import app.diskcache.Editor;

/** On a write failure, detaches the editor under its cache's lock. */
public final class DispatchFunction implements Runnable {
    private final Editor editor;

    public DispatchFunction(int kind, Editor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        synchronized (editor.cache) {
            editor.detach();
        }
    }
}
