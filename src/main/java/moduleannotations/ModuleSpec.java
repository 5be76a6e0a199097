/*
 * Runtime-visible class annotation naming a native module; only name is required, and the three
 * flags default to false.
 */
package moduleannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleSpec {
    String name();

    boolean canOverrideExistingModule() default false;

    boolean needsEagerInit() default false;

    boolean isCxxModule() default false;
}
