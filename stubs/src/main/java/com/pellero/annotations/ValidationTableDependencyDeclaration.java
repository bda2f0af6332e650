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

    /**
     * Null is allowed unless a declaration says otherwise: the module's export rules run these
     * declarations on objects whose fields are all null (a card's PortSet carries the port
     * declarations), and the import only warns about a null value.
     */
    boolean canBeNull() default true;

    String[] ignoreValues() default {};

    String discriminatorField() default "";

    String discriminatorValue() default "";
}
