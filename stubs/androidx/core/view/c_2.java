// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 build();

    void setExtras(Bundle extras);

    void l(int flags);

    void f(Uri uri);
}
