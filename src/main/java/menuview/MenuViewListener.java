/*
 * Queried for active state and index, and told to apply its style.
 */
package menuview;

public interface MenuViewListener {
    boolean isActive();

    int index();

    void applyStyle();
}
