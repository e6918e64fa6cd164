/*
 * Function with one method that maps a value of type T to a result of type U.
 */
package app.event;

public interface Function3<T, U> {
    U apply(T t);
}
