// Stand-in for the Kotlin standard library internals (outside code that can't be had here); only the members this project calls.
package Z5;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
