// Stand-in for a react-native-svg marker interface (com.horcrux.svg.d_2) (outside code that can't be had here); only the members this project calls.
package com.horcrux.svg;

public interface d_2 {
}
