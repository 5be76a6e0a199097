// Stand-in for react-native-svg's com.horcrux.svg.SVGLength (obfuscated Q_2) (outside code that can't be had here); only the members this project calls.
package com.horcrux.svg;

public class SVGLength {
    public final double a;
    public final UnitType b;

    public SVGLength(double value, UnitType unit) {
        a = value;
        b = unit;
    }

    public enum UnitType { NUMBER, PERCENTAGE, EMS, EXS, PX, CM, MM, IN, PT, PC }
}
