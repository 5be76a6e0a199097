// Stand-in for React Native's ReactApplication (outside code that can't be had here); only the members this project calls.
package P1;

import com.facebook.react.ReactHost;

public interface l_2 {
    ReactHost a();
}
