/*
 * Immutable Event2 that carries a non-null payload, a priority and optional ProductData, and never
 * has a code. It equals any Event2 whose code is null when payload, priority and product data all
 * match, and hashCode mixes the same three fields so that equal events hash alike.
 */
package app.event;

import androidx.annotation.Nullable;

public final class PayloadEvent<T> extends Event2<T> {
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * A null payload throws at once, while priority and productData are stored as given. The cast
     * to T is unchecked, so a payload of the wrong type fails only where it is later used as T.
     */
    public PayloadEvent(Object obj, Priority priority, @Nullable ProductData productData) {
        if (obj != null) {
            this.payload = (T) obj;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    @Nullable
    public final Integer getCode() {
        // Always null here, and equals relies on this to compare only with other events that have
        // no code.
        return null;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    @Nullable
    public final ProductDataBase getProductData() {
        return this.productData;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into a running value that is multiplied by 1000003. Int overflow
        // wraps silently, which does no harm for a hash.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData2 = this.productData;
        // A missing productData adds 0, which matches equals, where two null product data count as
        // equal.
        return (hashCode ^ (productData2 == null ? 0 : productData2.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{code=null, payload=");
        sb.append(this.payload);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", productData=");
        sb.append(this.productData);
        sb.append(", eventContext=");
        sb.append((Object) null);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event2) {
            Event2 event = (Event2) obj;
            // Any Event2 with a non-null code is unequal, even when its payload, priority and
            // product data match.
            if (event.getCode() == null) {
                Object otherPayload = event.getPayload();
                if (this.payload.equals(otherPayload) && this.priority.equals(event.getPriority())) {
                    ProductData productData2 = this.productData;
                    // This goes through ProductData.equals, which accepts any ProductDataBase that
                    // reports the same id.
                    if (productData2 == null ? event.getProductData() == null : productData2.equals(event.getProductData())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
