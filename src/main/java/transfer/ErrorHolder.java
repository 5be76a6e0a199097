/*
 * A mutable holder for one Exception, which stays null until something assigns it.
 */
package transfer;

public class ErrorHolder {
    public Exception exception;
}
