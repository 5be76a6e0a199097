/*
 * Produces PNG images of map snapshots for React Native. a builds an empty ARGB bitmap of the
 * requested size and passes it, through a SnapshotCallback that holds the promise, a random name
 * and the options, to the completion path b. b rejects when no snapshot arrives. Otherwise it
 * compresses the bitmap to PNG and resolves with a file URI in the app cache directory or with an
 * inline base64 data URI.
 */
package com.quarizo.telrinex.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import app.callbacks.SnapshotCallback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.mapbox.maps.MapSnapshotInterface;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import kotlin.Unit;

public class TELRINEXSnapshotModule {
    public final Context context;

    public TELRINEXSnapshotModule(Context context) {
        this.context = context;
    }

    /** Takes a snapshot of the requested size; nothing draws a map here, so the image is blank. */
    public static void a(TELRINEXSnapshotModule module, ReadableMap options, Promise promise) {
        // Width and height arrive as doubles and are truncated, so 300.9 becomes 300. createBitmap
        // throws for a size of zero or less.
        Bitmap bitmap = Bitmap.createBitmap((int) options.getDouble("width"), (int) options.getDouble("height"), Bitmap.Config.ARGB_8888);
        new SnapshotCallback(promise, module, UUID.randomUUID().toString(), options).invoke((MapSnapshotInterface) () -> bitmap, null);
    }

    /** Resolves with a file:// URI of the PNG (writeToDisk) or a base64 data URI; rejects with the error without a snapshot. */
    public static Object b(Promise promise, TELRINEXSnapshotModule module, String name, ReadableMap options, MapSnapshotInterface snapshot, String error) {
        if (snapshot == null) {
            promise.reject(new Exception(error));
            return Unit.INSTANCE;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        snapshot.bitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        // writeToDisk takes effect only when it is present and true. If it is absent or false, the
        // result is the data URI.
        if (options.hasKey("writeToDisk") && options.getBoolean("writeToDisk")) {
            // The random UUID name keeps concurrent snapshots from writing to the same cache file.
            File file = new File(module.context.getCacheDir(), name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                png.writeTo(out);
            } catch (IOException e) {
                promise.reject(e);
                return Unit.INSTANCE;
            }
            promise.resolve(Uri.fromFile(file).toString());
        } else {
            // NO_WRAP keeps the base64 text on one line, as a data URI needs.
            promise.resolve("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        }
        return Unit.INSTANCE;
    }
}
