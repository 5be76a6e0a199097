package app.styles;

import java.util.Map;

/** A style import: its id and the config values to apply to it. */
public final class StyleConfig {
    public final String importId;
    public final Map<String, Object> config;

    public StyleConfig(String importId, Map<String, Object> config) {
        this.importId = importId;
        this.config = config;
    }
}
