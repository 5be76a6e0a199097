package media.mime;

import android.webkit.MimeTypeMap;

import java.util.Map;

public final class MimeTypeTables {
    // Image types looked up before the platform table, which lacks them on older releases.
    public static final Map<String, String> extensionTypes =
            Map.of("heic", "image/heic", "heif", "image/heif", "avif", "image/avif");
    public static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
}
