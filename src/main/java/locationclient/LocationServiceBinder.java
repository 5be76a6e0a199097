package locationclient;

import com.google.android.gms.location.h;
import taskapi.TaskSource;

/** The bound location service: runs one request and completes its task source with the outcome. */
public interface LocationServiceBinder {
    void execute(h request, TaskSource source);
}
