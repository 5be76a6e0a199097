// Stand-in for the map ornament settings interface (outside code that can't be had here); only the members this project calls.
package j5;

/** Margins, position and visibility of a map ornament. */
public interface a_2 {
    void e(float left, float right);

    void m(float top, float bottom);

    int getPosition();

    void setPosition(int position);

    void setEnabled(boolean enabled);
}
