/*
 * Runnable that performs one of two deferred writes, chosen by the kind that each constructor
 * fixes. Kind 1 stores a MetadataHolder's current reference, a map and a list under one key in the
 * holder's store. Kind 0 passes an ad, a helper object and two strings to a static method. The
 * fields are typed Object so that both shapes fit, and run casts them back by kind.
 */
package app.task;

import metadata.MetadataHolder;
import metadata.MetadataStore;

import com.chartboost.sdk.ads.Ad_2;

import java.util.List;
import java.util.Map;

public final class AdReportTask implements Runnable {
    /**
     * Only the constructors set this: 0 for the ad form and 1 for the metadata form.
     */
    public final int kind;

    public final Object source;
    public final Object extra;
    public final String key;
    public final Object value;

    public AdReportTask(MetadataHolder source, String key, Map extra, List value) {
        this.kind = 1;
        this.source = source;
        this.key = key;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: 
                String str = this.key;
                String str2 = (String) this.value;
                com.chartboost.sdk.impl.c_2.a((Ad_2) this.source, (com.chartboost.sdk.impl.c_2) this.extra, str, str2);
                return;
            default: 
                MetadataHolder holder = (MetadataHolder) this.source;
                String reference = holder.reference.getReference();
                String str3 = this.key;
                MetadataStore store = holder.store;
                // A null reference is skipped. When it is not null, the value written comes from a
                // second getReference call.
                if (reference != null) {
                    store.writeReference(str3, holder.reference.getReference());
                }
                Map map = (Map) this.extra;
                // An empty map or list is skipped, and the three writes always happen in the order
                // reference, map, list.
                if (!map.isEmpty()) {
                    store.writeMap(str3, map, false);
                }
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    store.writeList(str3, list);
                }
        }
    }

    public AdReportTask(Ad_2 source, com.chartboost.sdk.impl.c_2 extra, String key, String value) {
        this.kind = 0;
        this.source = source;
        this.extra = extra;
        this.key = key;
        this.value = value;
    }
}
