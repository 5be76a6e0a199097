// Stand-in for a react-native-community class used as a queue and parameter holder (obfuscated o_2) (outside code that can't be had here); only the members this project calls.
package com.reactnativecommunity.geolocation;

import android.widget.EditText;
import app.shared.PendingPost;
import java.util.concurrent.ConcurrentLinkedQueue;

public class o_2 extends ConcurrentLinkedQueue<Object> {
    public Object j;
    public Object k;

    public o_2(int kind, boolean flag) {
    }

    public o_2(EditText view) {
        j = view;
    }

    // Non-blocking poll of the next pending post.
    public PendingPost y() {
        return (PendingPost) poll();
    }
}
