// Stand-in for React Native's fabric ComponentFactory (outside code that can't be had here); only the members this project calls.
package com.facebook.react.fabric;

public class ComponentFactory {}
