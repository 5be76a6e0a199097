/*
 * A property delegate that holds one value. Each set stores the new value before calling
 * afterChange with the old and new values, so subclasses already see the update.
 */
package delegates;

import reflection.PropertyRef;

public abstract class ObservedValue {
    private Object value;

    public ObservedValue(Object initialValue) {
        value = initialValue;
    }

    public Object getValue(Object thisRef, PropertyRef property) {
        return value;
    }

    public void setValue(Object thisRef, PropertyRef property, Object newValue) {
        Object oldValue = value;
        value = newValue;
        // Runs even when the old and new values are equal.
        afterChange(property, oldValue, newValue);
    }

    public abstract void afterChange(PropertyRef property, Object oldValue, Object newValue);
}
