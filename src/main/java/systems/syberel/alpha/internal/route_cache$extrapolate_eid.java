/*
 * Gathers the entity of each datom and, through the VAET index, every entity that holds a
 * reference to it.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * extrapolate-eid: the set of the datoms' entities and of the entities that refer to them in db.
 */
public final class route_cache$extrapolate_eid extends AFunction {

public static final Var datomsVar = RT.var("datomic.api", "datoms");

public static final Keyword vaetKey = RT.keyword(null, "vaet");

public Object invoke(Object db, Object datoms) {
    // A hash set, so an entity touched by several datoms appears once.
    IPersistentCollection out = PersistentHashSet.EMPTY;
    for(ISeq s = RT.seq(datoms); s != null; s = s.next())
    {
        Object e = RT.get(s.first(), route_cache$normalize.eKey);
        out = out.cons(e);
        // Datoms on :vaet led by e are those whose value is e, so their :e are the referrers; only
        // one level of referrers is taken.
        for(ISeq r = RT.seq(((IFn)datomsVar.getRawRoot()).invoke(db, vaetKey, e)); r != null; r = r.next())
            out = out.cons(RT.get(r.first(), route_cache$normalize.eKey));
    }
    return out;
}

}
