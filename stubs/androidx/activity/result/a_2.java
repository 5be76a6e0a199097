// Stand-in for androidx.activity.result.ActivityResult (outside code that can't be had here); only the members this project calls.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int i;
    public final Intent j;

    public a_2(int resultCode, Intent data) {
        i = resultCode;
        j = data;
    }
}
