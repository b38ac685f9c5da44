/*
 * Recursively gathers search hits from a pull pattern: each element is tried, then the values of
 * each map element are walked by calling back through the getBindings var.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * get-bindings: every non-nil (search field) over the pull pattern node, depth first through the
 * joins' sub-patterns, in pattern order.
 */
public final class query_inference$get_bindings extends AFunction {

public Object invoke(Object search, Object node) {
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(node); s != null; s = s.next())
    {
        // Maps are passed to search whole as well, so a join is matched at its own level before
        // its sub-patterns are walked.
        Object found = ((IFn)search).invoke(s.first());
        if(found != null)
            out = out.cons(found);
        if(s.first() instanceof IPersistentMap)
        {
            // For [{:a [{:b [:c]}]}] search sees {:a ...}, then the recursion sees {:b [:c]}, then
            // :c, and the hits are appended in that order.
            for(ISeq v = RT.vals(s.first()); v != null; v = v.next())
            {
                Object nested = ((IFn)query_inference__init.getBindingsVar.getRawRoot()).invoke(search, v.first());
                for(ISeq b = RT.seq(nested); b != null; b = b.next())
                    out = out.cons(b.first());
            }
        }
    }
    return out;
}

}
