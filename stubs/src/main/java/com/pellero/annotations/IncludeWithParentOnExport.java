/* Stand-in for the inventory server's API: exports a data class together with its parent, added through a marked method. */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Required(isRequired = false)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IncludeWithParentOnExport {

    String parentDependencyName();

    MethodMarker addChildMethodMarker();
}
