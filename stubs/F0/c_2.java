// Stand-in for Lottie's NetworkCache (merged with a Play services task listener) (outside code that can't be had here); only the members this project calls.
package F0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Kind 4: task listener that fails the target task source (a K3.k_2) when the task fails.
 * Other kinds: the network animation cache in the target directory (a File). */
public final class c_2 implements OnCompleteListener {
    private final int kind;
    private final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 4 && target != null && !task.isSuccessful()) {
            ((K3.k_2) target).trySetException(task.getException());
        }
    }

    /** Cache file name of a URL: its word characters, with ".temp" after the extension while being written. */
    public static String C(String url, b_2 extension, boolean isTemp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + extension.i + (isTemp ? ".temp" : "");
    }

    /** The cache directory, created when missing. */
    public File J() {
        File dir = (File) target;
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    /** Writes the stream to the temporary cache file of the URL and returns that file. */
    public File S(String url, InputStream stream, b_2 extension) throws IOException {
        File file = new File(J(), C(url, extension, true));
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return file;
    }
}
