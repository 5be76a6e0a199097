/*
 * Produces a value on demand through one no-argument invoke call.
 */
package provider;

public interface ValueProvider {
    Object invoke();
}
