/*
 * An output with a single close operation taking no arguments.
 */
package outputs;

public interface EntryOutput {
    void close();
}
