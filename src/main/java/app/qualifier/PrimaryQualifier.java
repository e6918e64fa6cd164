/*
 * Injection qualifier for parameters, methods and fields that tells apart bindings of the same
 * type.
 */
package app.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface PrimaryQualifier {
}
