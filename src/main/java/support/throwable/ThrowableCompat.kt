package support.throwable

import java.lang.reflect.Method

/**
 * Reflective access to [Throwable] members that may be missing at runtime.
 */
internal abstract class ThrowableCompat {
    companion object {
        /** `Throwable.addSuppressed(Throwable)`, or null when the runtime does not have it. */
        val addSuppressedMethod: Method?

        init {
            // getMethods returns public methods, inherited ones included.
            val throwableMethods = Throwable::class.java.methods
            // Matches the exact addSuppressed(Throwable) signature. It stays null when no public
            // method has that name and single parameter.
            addSuppressedMethod = throwableMethods.firstOrNull { method ->
                method.name == "addSuppressed" && method.parameterTypes.run {
                    size == 1 && this[0] == Throwable::class.java
                }
            }
            // The getSuppressed lookup result is not kept
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
