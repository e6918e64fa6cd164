/*
 * Product data that holds an optional integer id. It equals any ProductDataBase that reports the
 * same id, and two null ids count as equal.
 */
package app.event;

import androidx.annotation.Nullable;

public final class ProductData extends ProductDataBase {
    public final Integer productId;

    public ProductData(@Nullable Integer productId) {
        this.productId = productId;
    }

    @Override
    @Nullable
    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final int hashCode() {
        Integer id = this.productId;
        // A null id hashes as 0 before the XOR, giving 1000003. Id 7 gives 7 ^ 1000003 = 1000004.
        return (id == null ? 0 : id.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductData{productId=");
        sb.append(this.productId);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductDataBase)) {
            return false;
        }
        Integer id = this.productId;
        Integer otherId = ((ProductDataBase) obj).getProductId();
        // A null id matches only a null other id, and a non-null id is compared with
        // Integer.equals.
        if (id != null ? !id.equals(otherId) : otherId != null) {
            equal = false;
        }
        return equal;
    }
}
