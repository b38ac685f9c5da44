/*
 * Runs affected-uris for every route of router with the :request and :tx of the response, and
 * merges the results into one vector without repeats.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * gather-affected-uris: the distinct URIs, over every route of router, that the transaction of the
 * response res made stale.
 */
public final class route_cache$gather_affected_uris extends AFunction {

public static final Var routesVar = RT.var("reitit.core", "routes");

public static final Keyword requestKey = RT.keyword(null, "request");

public static final Keyword txKey = RT.keyword(null, "tx");

public Object invoke(Object res, Object router) {
    // A LinkedHashSet drops URIs that several routes find while keeping the order in which they
    // are first seen, routes taken in router order.
    Set<Object> uris = new LinkedHashSet<>();
    for(ISeq r = RT.seq(((IFn)routesVar.getRawRoot()).invoke(router)); r != null; r = r.next())
    {
        // A route whose affected-uris is nil, having no :query or no relevant datoms, adds
        // nothing.
        Object affected = ((IFn)route_cache__init.affectedUrisVar.getRawRoot()).invoke(RT.get(res, requestKey), router, r.first(), RT.get(res, txKey));
        for(ISeq u = RT.seq(affected); u != null; u = u.next())
            uris.add(u.first());
    }
    return PersistentVector.create(uris);
}

}
