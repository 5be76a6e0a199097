// Stand-in for React Native's modules blob BlobModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.blob;

public class BlobModule {}
