/*
 * Applies cart to the value collections of m and zips each product back onto the keys of m, one
 * map per product.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * cartesian-maps: one map for each pick of one value from each of m's sets, under m's keys.
 */
public final class route_cache$cartesian_maps extends AFunction {

public Object invoke(Object m) {
    IPersistentVector out = PersistentVector.EMPTY;
    // An empty m gives one empty combination from cart, so the result is [{}].
    for(ISeq c = RT.seq(((IFn)route_cache__init.cartVar.getRawRoot()).invoke(RT.vals(m))); c != null; c = c.next())
    {
        IPersistentMap params = PersistentArrayMap.EMPTY;
        ISeq v = RT.seq(c.first());
        // Relies on keys and vals of the same map walking in matching order; {:a #{1 2} :b #{3}}
        // gives {:a 1 :b 3} and {:a 2 :b 3}, in set order.
        for(ISeq k = RT.keys(m); k != null && v != null; k = k.next(), v = v.next())
            params = params.assoc(k.first(), v.first());
        out = out.cons(params);
    }
    return out;
}

}
