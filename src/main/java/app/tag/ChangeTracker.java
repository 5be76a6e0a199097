package app.tag;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The fields changed since the last apply; the main thread's next turn runs each one's applier once on the target. */
public final class ChangeTracker {
    /** A field whose applier pushes the target's current value of it. */
    public interface Field {
        Function1<?, Unit> getApplier();
    }

    private final Object target;
    private final LinkedHashSet<Field> changed = new LinkedHashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChangeTracker(Object target) {
        this.target = target;
    }

    public synchronized void markChanged(Field field) {
        if (changed.isEmpty()) mainHandler.post(this::apply);
        changed.add(field);
    }

    @SuppressWarnings("unchecked")
    private void apply() {
        ArrayList<Field> fields;
        synchronized (this) {
            fields = new ArrayList<>(changed);
            changed.clear();
        }
        for (Field field : fields) ((Function1<Object, Unit>) field.getApplier()).invoke(target);
    }
}
