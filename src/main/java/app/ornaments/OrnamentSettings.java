package app.ornaments;

/** A map ornament's placement settings (scale bar, attribution). */
public interface OrnamentSettings {
    void setHorizontalMargins(Float left, Float right);

    void setVerticalMargins(Float top, Float bottom);

    int getPosition();

    void setPosition(int position);

    void setEnabled(boolean enabled);
}
