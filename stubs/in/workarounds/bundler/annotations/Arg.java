// Stand-in for Bundler's @Arg (in.workarounds.bundler:bundler-annotations), which no reachable registry serves.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that the generated *Bundler fills from the intent or argument bundle. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
    boolean nullable() default false;
}
