/*
 * Callback that receives an untyped response object through handleResult.
 */
package app.calls;

public interface ResultHandler {
    void handleResult(Object response);
}
