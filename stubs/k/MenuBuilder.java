// Stand-in for AppCompat's MenuBuilder (outside code that can't be had here); only the members this project calls.
package k;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
}
