/*
 * Unions three sources of attributes: the set from concrete-attrs, the relation keys, then every
 * keyword on each path in mapping.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.util.Map;

/**
 * affecting-attrs: every attribute whose change can make the route's page stale: the query's
 * concrete attrs and relations, and each attribute of mapping's paths.
 */
public final class route_cache$affecting_attrs extends AFunction {

public Object invoke(Object query, Object mapping) {
    // The result keeps the collection type of concrete-attrs; as a hash set, duplicates across
    // sources collapse and datoms-with-attrs can cast it to a set.
    IPersistentCollection out = (IPersistentCollection)((IFn)route_cache__init.concreteAttrsVar.getRawRoot()).invoke(query);
    for(ISeq s = RT.seq(((IFn)route_cache__init.relationsVar.getRawRoot()).invoke(query)); s != null; s = s.next())
        out = out.cons(s.first());
    // mapping maps each parameter to an attribute path, such as {:slug [:post/author :user/slug]},
    // which adds both attributes.
    for(ISeq s = RT.seq(mapping); s != null; s = s.next())
        for(ISeq a = RT.seq(((Map.Entry<?, ?>)s.first()).getValue()); a != null; a = a.next())
            out = out.cons(a.first());
    return out;
}

}
