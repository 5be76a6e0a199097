// Stand-in for react-native-fs DownloadParams (outside code that can't be had here); only the members this project calls.
package com.rnfs;

import java.io.File;
import java.net.URL;

public class DownloadParams {
    public URL src;
    public File dest;
    public Listener h;

    public interface Listener {
        void a(b_2 result);
    }
}
