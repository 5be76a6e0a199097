// Stand-in for react-native-fs Uploader (outside code that can't be had here); only the members this project calls.
package com.rnfs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import transfer.ErrorHolder;

public class l_2 {
    public final UploadParams a;
    public final ErrorHolder b;

    public l_2(UploadParams params, ErrorHolder result) {
        a = params;
        b = result;
    }

    // upload: posts the file body; a non-2xx answer is an error.
    public static void a(l_2 uploader, UploadParams params) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) params.url.openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            try (OutputStream out = conn.getOutputStream()) {
                Files.copy(params.file.toPath(), out);
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("Upload failed with status " + code);
        } finally {
            conn.disconnect();
        }
    }
}
