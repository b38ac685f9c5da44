/*
 * Maps each parameter name of mapping to the result of get-attr-via on spec with that parameter's
 * attribute path, ready for cartesian-maps.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.Map;

/**
 * param-sets: each path parameter of mapping with the set of values that its attribute path
 * reaches from the page's entity spec.
 */
public final class route_cache$param_sets extends AFunction {

public Object invoke(Object mapping, Object spec) {
    IPersistentMap out = PersistentArrayMap.EMPTY;
    for(ISeq s = RT.seq(mapping); s != null; s = s.next())
    {
        Map.Entry<?, ?> e = (Map.Entry<?, ?>)s.first();
        // A path that reaches nothing gives an empty set, which later yields no URIs for that
        // entity.
        out = out.assoc(e.getKey(), ((IFn)route_cache__init.getAttrViaVar.getRawRoot()).invoke(spec, e.getValue()));
    }
    return out;
}

}
