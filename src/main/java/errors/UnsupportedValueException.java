/*
 * An unchecked exception type with no message or cause of its own.
 */
package errors;

public class UnsupportedValueException extends RuntimeException {
}
