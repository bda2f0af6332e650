/* Stand-in for the inventory server's API: marks a factory method and names the bean it hands out, for logging proxies. */
package com.pellero.util.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FactoryMethod {

    String manufacturedBeanName();
}
