/*
 * An enum that maps each key to the event name string held in value.
 */
package eventkeys;

public enum EventKey {
    USER_LOCATION_UPDATE("onUserLocationUpdate");

    public final String value;

    EventKey(String value) {
        this.value = value;
    }
}
