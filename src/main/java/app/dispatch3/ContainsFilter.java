/*
 * Serves two callback interfaces from the same pair of fields. a() treats filter and allowed as
 * g0_2 and y1_2 and hands them to g0_2.a. apply treats them as a DocumentQuery and a Set of keys.
 */
package app.dispatch3;

import com.chartboost.sdk.impl.g0_2;
import com.chartboost.sdk.impl.wb_2;
import com.chartboost.sdk.impl.y1_2;

import functions.Mapper;

import java.util.Set;

import model.Document;

import query.DocumentQuery;

public final class ContainsFilter implements wb_2.b, Mapper {

    public final Object filter;
    public final Object allowed;

    public ContainsFilter(Object filter, Object allowed) {
        this.filter = filter;
        this.allowed = allowed;
    }

    @Override
    public void a() {
        g0_2.a((g0_2) filter, (y1_2) allowed);
    }

    @Override
    public Object apply(Object entry) {
        Document e = (Document) entry;
        // A document passes if the query matches it or if its key is in the set, and the
        // short-circuit || checks the set only when the query fails.
        return Boolean.valueOf(((DocumentQuery) filter).matches(e) || ((Set) allowed).contains(e.key));
    }
}
