/* Stand-in for the inventory server's API: declares that a field of a data class holds the id of another data object. */
package com.pellero.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.pellero.middle.transport.XngObject;

/**
 * Element value of Dependencies. Defaults follow the module's own defaults for dependencies: WARN,
 * included in validation, not required, not a grandparent.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldDependency {

    String dependentField();

    String name();

    Class<? extends XngObject> dependencyClass();

    String[] nameFields();

    boolean required() default false;

    boolean[] requiredModifier() default {};

    FailType failType() default FailType.WARN;

    boolean testDependentField() default false;

    boolean setToEmptyIfMissing() default false;

    boolean followOnExport() default false;

    boolean includeInValidation() default true;

    boolean isGrandParent() default false;

    String[] nameFieldsWhichAllowZero() default {};

    enum FailType {
        FAIL,
        WARN
    }
}
