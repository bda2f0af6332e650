/* Stand-in for the inventory server's API: type-level transaction attribute annotation the module uses. */
package com.pellero.mock.spring;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MockTransactionAttribute
{
    MockTransactionAttributeType value();
}
