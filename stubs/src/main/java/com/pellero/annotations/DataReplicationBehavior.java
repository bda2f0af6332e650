/* Stand-in for the inventory server's API: per-class replication switches (locking, fields erased on insert, ...). */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defaults match what the module does when the annotation is absent: lock on delete, reset the id
 * on insert, UDA locators on the regional source. A field list holding one empty name means
 * "no fields".
 */
@Required(isRequired = false)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DataReplicationBehavior {

    boolean lockOnDelete() default true;

    boolean setIdToZeroDuringInsert() default true;

    String[] eraseDuringInsert() default {""};

    String[] exportSubordinateDependenicesOn() default {""};

    boolean ignoreUpdateWhenSubordinatesArePresent() default false;

    IDLocatorSource udasIDLocatorSource() default IDLocatorSource.REGIONAL;
}
