/*
 * Holds only an immutable kind number set at construction.
 */
package parser;

public final class AtmospherePropertyParser {
    public final int kind;

    public AtmospherePropertyParser(int kind) {
        this.kind = kind;
    }
}
