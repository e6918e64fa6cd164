/*
 * Lets a Kotlin one-argument function serve as a DoubleUnaryOperator by boxing the input and
 * unboxing the result.
 */
package app.compat;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class Function1DoubleAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public Function1DoubleAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        // A result that is not a Number throws ClassCastException, and a null result throws
        // NullPointerException.
        return ((Number) function.invoke(value)).doubleValue();
    }
}
