// Stand-in for Lottie's LottieCompositionFactory (outside code that can't be had here); only the members this project calls.
package w0;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONObject;

/** Parses animation JSON into a composition (its JSONObject). */
public final class n_2 {
    /** The first .json entry of the zip (skipping __MACOSX). */
    public static C_2 f(Context context, ZipInputStream in, String key) {
        try (ZipInputStream zip = in) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (!name.contains("__MACOSX") && name.endsWith(".json")) return parse(zip);
            }
            return new C_2(null);
        } catch (IOException e) {
            return new C_2(null);
        }
    }

    public static C_2 c(InputStream in, String key) {
        try (InputStream stream = in) {
            return parse(stream);
        } catch (IOException e) {
            return new C_2(null);
        }
    }

    private static C_2 parse(InputStream in) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            JSONObject composition = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            return new C_2(composition);
        } catch (Exception e) {
            return new C_2(null);
        }
    }
}
