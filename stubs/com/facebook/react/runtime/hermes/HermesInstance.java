// Stand-in for React Native's runtime hermes HermesInstance (outside code that can't be had here); only the members this project calls.
package com.facebook.react.runtime.hermes;

public class HermesInstance {}
