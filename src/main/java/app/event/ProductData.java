package app.event;

import androidx.annotation.Nullable;

/**
 * Equality uses productId alone and accepts any ProductDataBase. Two null ids are equal.
 */
public final class ProductData extends ProductDataBase {
    public final Integer productId;

    public ProductData(@Nullable Integer num) {
        this.productId = num;
    }

    @Override
    @Nullable
    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0 ^ 1000003 = 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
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
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductDataBase)) {
            return false;
        }
        Integer num = this.productId;
        Integer productId2 = ((ProductDataBase) obj).getProductId();
        if (num != null ? !num.equals(productId2) : productId2 != null) {
            z = false;
        }
        return z;
    }
}
