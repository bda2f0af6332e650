/* Stand-in for the inventory server's API: names the EJB home/remote interfaces and marked methods that serve a data class. */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Required(isRequired = true)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EJBData {

    Class<?> homeInterface();

    Class<?> remoteInterface();

    MethodMarker insertMethodMarker();

    MethodMarker updateMethodMarker();

    MethodMarker getItemMethodMarker();

    MethodMarker deleteMethodMarker() default @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED);
}
