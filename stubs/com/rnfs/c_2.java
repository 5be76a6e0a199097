// Stand-in for react-native-fs Downloader (outside code that can't be had here); only the members this project calls.
package com.rnfs;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class c_2 {
    public final DownloadParams a;
    public final b_2 c = new b_2();

    public c_2(DownloadParams params) {
        a = params;
    }

    // download: copies src to dest and records status and size in the result.
    public static void a(c_2 downloader, DownloadParams params, b_2 result) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) params.src.openConnection();
        try {
            result.statusCode = conn.getResponseCode();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(params.dest)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    result.bytesWritten += n;
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
