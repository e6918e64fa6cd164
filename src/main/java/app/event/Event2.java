/*
 * Abstract event that exposes a nullable code, a payload, a priority and nullable product data.
 */
package app.event;

import androidx.annotation.Nullable;

public abstract class Event2<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    @Nullable
    public abstract ProductDataBase getProductData();
}
