/* Stand-in for the inventory server's API: marker annotation whose instance stands for "optional annotation absent" in the module's annotation cache. */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NotRequiredInCache {
}
