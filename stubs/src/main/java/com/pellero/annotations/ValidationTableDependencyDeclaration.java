/* Stand-in for the inventory server's API: declares that a field's value must be an entry of a validation table. */
package com.pellero.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Element value of Dependencies. An empty discriminatorField/discriminatorValue means "no
 * discriminator".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidationTableDependencyDeclaration {

    String fieldName();

    ValidationTables validationTable();

    boolean includeInExport() default false;

    boolean canBeNull() default false;

    String[] ignoreValues() default {};

    String discriminatorField() default "";

    String discriminatorValue() default "";
}
