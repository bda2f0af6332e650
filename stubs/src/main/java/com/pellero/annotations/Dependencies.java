/* Stand-in for the inventory server's API: the field and validation-table dependencies of a data class. */
package com.pellero.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Required(isRequired = false)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Dependencies {

    FieldDependency[] fieldDependencies() default {};

    ValidationTableDependencyDeclaration[] validationTableDependencies() default {};
}
