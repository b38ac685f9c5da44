/*
 * Rebuilds each datom as a plain map, resolving its attribute id to the attribute's ident through
 * the db.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * normalize: each datom as a map of :e, :a, :v and :added, its attribute id made the attribute's
 * ident in db.
 */
public final class route_cache$normalize extends AFunction {

public static final Var identVar = RT.var("datomic.api", "ident");

public static final Keyword eKey = RT.keyword(null, "e");

public static final Keyword vKey = RT.keyword(null, "v");

public static final Keyword addedKey = RT.keyword(null, "added");

public Object invoke(Object db, Object datoms) {
    // Output order follows the input, and an empty input gives [].
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(datoms); s != null; s = s.next())
    {
        Object x = s.first();
        // Only :e, :a, :v and :added are copied, so any transaction id on the datom is not carried
        // over into the map.
        Object a = ((IFn)identVar.getRawRoot()).invoke(db, RT.get(x, route_cache$datoms_with_attrs.aKey));
        out = out.cons(RT.map(eKey, RT.get(x, eKey), route_cache$datoms_with_attrs.aKey, a, vKey, RT.get(x, vKey), addedKey, RT.get(x, addedKey)));
    }
    return out;
}

}
