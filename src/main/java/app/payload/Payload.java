package app.payload;

/** A value handed to a loader callback. */
public interface Payload {
}
