// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

public final class h {
}
