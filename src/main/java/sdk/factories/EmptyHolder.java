/*
 * Final class with no fields or members beyond the implicit constructor.
 */
package sdk.factories;

public final class EmptyHolder {
}
