/*
 * Concatenates the result vectors of infer-single for each query into one flat vector, in query
 * order, passing ks and f through unchanged.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * infer: the queries, in order, each expanded by infer-single with ks and f, in one vector.
 */
public final class query_inference$infer extends AFunction {

public Object invoke(Object queries, Object ks, Object f) {
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(queries); s != null; s = s.next())
    {
        // infer-single gives at least the query itself, so each query contributes one or more
        // entries.
        Object expanded = ((IFn)query_inference__init.inferSingleVar.getRawRoot()).invoke(s.first(), ks, f);
        for(ISeq q = RT.seq(expanded); q != null; q = q.next())
            out = out.cons(q.first());
    }
    return out;
}

}
