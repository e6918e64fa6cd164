/*
 * Abstract holder of an optional product id, which ProductData.equals compares by id.
 */
package app.event;

import androidx.annotation.Nullable;

public abstract class ProductDataBase {
    @Nullable
    public abstract Integer getProductId();
}
