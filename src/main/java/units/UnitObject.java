/*
 * Exposes Kotlin's Unit singleton as a static Java constant.
 */
package units;

import kotlin.Unit;

public final class UnitObject {
    public static final Unit VALUE = Unit.INSTANCE;
}
