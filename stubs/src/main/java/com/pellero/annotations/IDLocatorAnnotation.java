/* Stand-in for the inventory server's API: how to find a data object's id in the database by its name fields. */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * nameFields holding one empty name means "same as nameColumns". warnOnExist defaults to true like
 * the module's base locator.
 */
@Required(isRequired = true)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IDLocatorAnnotation {

    String tableName();

    String[] nameColumns();

    String idColumn();

    String idField();

    String objectTypeName();

    int objectTypeId();

    String[] nameFields() default {""};

    boolean warnOnExist() default true;

    IDLocatorSource locatorSource() default IDLocatorSource.REGIONAL;

    boolean dbAllowMulitples() default false;

    boolean useGetters() default false;
}
