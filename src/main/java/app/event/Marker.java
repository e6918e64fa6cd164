/*
 * Empty generic interface that declares no methods, so implementing it only tags a type.
 */
package app.event;

public interface Marker<T> {
}
