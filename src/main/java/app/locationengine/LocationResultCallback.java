/*
 * A callback that gets either the success value or the exception that caused a failure.
 */
package app.locationengine;

public interface LocationResultCallback {
    void onSuccess(Object value);

    void onFailure(Exception e);
}
