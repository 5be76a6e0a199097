// Stand-in for react-native-fs DownloadResult (outside code that can't be had here); only the members this project calls.
package com.rnfs;

public class b_2 {
    public int statusCode;
    public long bytesWritten;
    public Exception c;
}
