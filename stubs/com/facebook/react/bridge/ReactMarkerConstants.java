// Stand-in for React Native's bridge ReactMarkerConstants (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

public enum ReactMarkerConstants { REACT_CONTEXT_THREAD_END, VM_INIT, PRE_SETUP_REACT_CONTEXT_START }
