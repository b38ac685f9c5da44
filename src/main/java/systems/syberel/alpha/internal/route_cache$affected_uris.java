/*
 * Works out which cached pages of one route a transaction touched. It normalizes the tx-data to
 * idents, keeps the datoms on attributes that the route's query or mapping reads, widens their
 * entities to include referrers, adds the entity that the request's URI names, and turns each
 * combination of parameter values into a path through the router by route name.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * affected-uris: the route's URIs that tx made stale, one for each entity that its changed datoms
 * name or that refers to them, and the one that req's URI names, for each pick of their parameter
 * values; nil for a route without :query or when tx changed none of its attributes.
 */
public final class route_cache$affected_uris extends AFunction {

public static final Var matchByNameVar = RT.var("reitit.core", "match-by-name");

public static final Var matchToPathVar = RT.var("reitit.core", "match->path");

public static final Var entityVar = RT.var("datomic.api", "entity");

public static final Keyword nameKey = RT.keyword(null, "name");

public static final Keyword queryKey = RT.keyword(null, "query");

public static final Keyword mappingKey = RT.keyword(null, "mapping");

public Object invoke(Object req, Object router, Object route, Object tx) {
    // A route is a [path data] pair, and data supplies :name, :query and :mapping.
    Object data = RT.nth(route, 1);
    Object query = RT.get(data, queryKey);
    if(query == null)
        return null;
    Object mapping = RT.get(data, mappingKey);
    Object db = RT.get(tx, route_cache$eid.dbAfterKey);
    // Normalizing first puts an ident in each datom's :a, so it can be compared with the keyword
    // attributes from affecting-attrs.
    Object txData = ((IFn)route_cache__init.normalizeVar.getRawRoot()).invoke(db, RT.get(tx, route_cache$datoms_with_attrs.txDataKey));
    Object attrs = ((IFn)route_cache__init.affectingAttrsVar.getRawRoot()).invoke(query, mapping);
    // tx is passed on with its :tx-data swapped, because datoms-with-attrs reads that key.
    Object datoms = ((IFn)route_cache__init.datomsWithAttrsVar.getRawRoot()).invoke(attrs, RT.assoc(tx, route_cache$datoms_with_attrs.txDataKey, txData));
    if(RT.seq(datoms) == null)
        return null;
    IPersistentCollection eids = (IPersistentCollection)((IFn)route_cache__init.extrapolateEidVar.getRawRoot()).invoke(db, datoms);
    // The request's own entity is added even if no datom names it; eid may give nil, which the
    // loop skips.
    eids = eids.cons(((IFn)route_cache__init.eidVar.getRawRoot()).invoke(req, router, mapping, tx));
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq e = RT.seq(eids); e != null; e = e.next())
    {
        if(e.first() == null)
            continue;
        Object spec = ((IFn)entityVar.getRawRoot()).invoke(db, e.first());
        Object paramSets = ((IFn)route_cache__init.paramSetsVar.getRawRoot()).invoke(mapping, spec);
        // A parameter whose path reaches no value empties the product, so that entity gives no
        // URI; the same URI may come from several entities.
        for(ISeq p = RT.seq(((IFn)route_cache__init.cartesianMapsVar.getRawRoot()).invoke(paramSets)); p != null; p = p.next())
        {
            Object match = ((IFn)matchByNameVar.getRawRoot()).invoke(router, RT.get(data, nameKey), p.first());
            out = out.cons(((IFn)matchToPathVar.getRawRoot()).invoke(match));
        }
    }
    return out;
}

}
