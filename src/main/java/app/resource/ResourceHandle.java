package app.resource;

/** A resource closed by ScreenUtils.closeQuietly (a trace section or an executor). */
public interface ResourceHandle {
}
