/*
 * Maps a success value to a further ResultTask and may throw any Exception while doing so.
 */
package app.async;

public interface SuccessMapper {
    ResultTask map(Object value) throws Exception;
}
