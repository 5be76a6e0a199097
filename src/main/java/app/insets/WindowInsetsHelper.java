/*
 * Static one-line wrappers around platform calls: creating a RenderNode, creating a
 * WindowInsets.Builder either empty or seeded from existing insets, setting each kind of inset on
 * such a builder, positioning a render node, and turning on TLS session tickets for a socket. Each
 * method forwards its arguments unchanged, so callers keep working with the builder, node or
 * socket they passed in.
 */
package app.insets;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class WindowInsetsHelper {

    public static RenderNode createBlurRenderNode() {
        return new RenderNode("BlurViewNode");
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setRenderNodePosition(RenderNode node, int width, int height) {
        // Left and top are 0, so the node spans exactly the given width and height from its
        // origin.
        node.setPosition(0, 0, width, height);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // SSLSockets accepts only sockets created by the platform provider and raises
        // IllegalArgumentException for others.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
