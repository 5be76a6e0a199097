/*
 * A single-method callback that maps one event object to a result object.
 */
package app.lifecycle;

public interface LifecycleTransform {
    Object invoke(Object event);
}
