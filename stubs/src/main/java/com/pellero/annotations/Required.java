/* Stand-in for the inventory server's API: meta-annotation telling the module's annotation cache whether an annotation type must be present. */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read reflectively from an annotation type: when isRequired is true, a data class without that
 * annotation (on itself, its metadata class or a superclass) is an error; otherwise its absence is
 * allowed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Required {
    boolean isRequired();
}
