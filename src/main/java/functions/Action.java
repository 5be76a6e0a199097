/*
 * A no-argument function interface that returns an Object result.
 */
package functions;

public interface Action {
    Object invoke();
}
