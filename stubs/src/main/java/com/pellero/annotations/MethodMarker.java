/* Stand-in for the inventory server's API: tags a remote-interface method with its role (insert, update, ...) and an id. */
package com.pellero.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used on remote-interface methods and as an element value of EJBData and
 * IncludeWithParentOnExport; a method matches a reference marker when type and markerId are equal.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodMarker {

    MethodMakerType type();

    String markerId() default "";

    enum MethodMakerType {
        INSERT,
        UPDATE,
        DELETE,
        GET_ITEM,
        ADD_CHILD,
        NOT_USED
    }
}
