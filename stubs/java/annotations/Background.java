package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the app platform's qualifier (not rebuilt here) of the background executor.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
