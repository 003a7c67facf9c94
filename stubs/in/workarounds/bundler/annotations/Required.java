// Stand-in for Bundler's @Required (in.workarounds.bundler:bundler-annotations), which no reachable registry serves.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Says whether an @Arg must be given to the generated builder. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Required {
    boolean value() default true;
}
