// Stand-in for React Native's soloader OpenSourceMergedSoMapping (outside code that can't be had here); only the members this project calls.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
