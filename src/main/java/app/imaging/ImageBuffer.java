package app.imaging;

import app.refs.SharedRef;
import java.io.Closeable;

/** An encoded image held through a shared reference to its bytes. */
public class ImageBuffer implements Closeable {
    public final SharedRef<?> bufferRef;

    public ImageBuffer(SharedRef<?> bufferRef) {
        this.bufferRef = bufferRef;
    }

    public boolean isValid() {
        return bufferRef != null && bufferRef.isValid();
    }

    public static boolean isValidImage(ImageBuffer image) {
        return image != null && image.isValid();
    }

    public static ImageBuffer cloneOrNull(ImageBuffer image) {
        if (image == null) return null;
        SharedRef<?> ref = SharedRef.cloneOrNull(image.bufferRef);
        return ref == null ? null : new ImageBuffer(ref);
    }

    @Override
    public void close() {
        SharedRef.closeSafely(bufferRef);
    }
}
