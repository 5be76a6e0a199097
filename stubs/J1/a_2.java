// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package J1;

import java.io.OutputStream;

/** Image transcoder: writes the image, rotated and resized, to out. */
public interface a_2 {
    b_2 a(C1.g image, OutputStream out, Object rotationOptions, Object resizeOptions, int sampleSize);

    String getIdentifier();
}
