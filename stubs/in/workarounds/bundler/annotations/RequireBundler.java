// Stand-in for Bundler's @RequireBundler (in.workarounds.bundler:bundler-annotations), which no reachable registry serves.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity, fragment or service for which a *Bundler class is generated (and committed). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RequireBundler {
}
