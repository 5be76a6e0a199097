// Stand-in for androidx.appcompat.widget.SearchView (outside code that can't be had here); only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean o;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
