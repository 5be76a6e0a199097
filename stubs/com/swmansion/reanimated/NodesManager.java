// Stand-in for react-native-reanimated's NodesManager (outside code that can't be had here); only the members this project calls.
package com.swmansion.reanimated;

public class NodesManager {
}
