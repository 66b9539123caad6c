package com.solretia.weenergies.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field inside an entity as the target of a JSON response path.
 *
 * <p>Example:
 * <pre>{@code
 * @JsonPath(value = "etatCourant", alternates = {"etatPdl/libelleStatutSupply"})
 * private String etatLibelle;
 * }</pre></p>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonPath {

    /**
     * Primary JSON path.
     */
    String value();

    /**
     * Alternative JSON paths, in declaration order.
     */
    String[] alternates() default {};
}
