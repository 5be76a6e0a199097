// Stand-in for react-native-fs UploadParams (outside code that can't be had here); only the members this project calls.
package com.rnfs;

import java.io.File;
import java.net.URL;
import transfer.ErrorHolder;

public class UploadParams {
    public URL url;
    public File file;
    public Listener g;

    public interface Listener {
        void b(ErrorHolder result);
    }
}
