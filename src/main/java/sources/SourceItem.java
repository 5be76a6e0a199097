/*
 * Marker interface with no methods.
 */
package sources;

public interface SourceItem {
}
