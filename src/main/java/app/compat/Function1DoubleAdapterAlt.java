/*
 * Wraps a Kotlin Function1 as a DoubleUnaryOperator, so each call boxes the double argument and
 * converts the returned object back.
 */
package app.compat;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class Function1DoubleAdapterAlt implements DoubleUnaryOperator {
    public final Function1 function;

    public Function1DoubleAdapterAlt(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        // The function must return a Number, because any other type fails the cast and null fails
        // on unboxing.
        return ((Number) function.invoke(value)).doubleValue();
    }
}
