/*
 * A marker interface for an HTTP request handle. It declares no methods.
 */
package http;

public interface HttpCall {
}
