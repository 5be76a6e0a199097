package parser;

public final class AtmospherePropertyParser {
    public AtmospherePropertyParser(int kind) {
    }
}
