/*
 * Builds the cartesian product recursively, pairing each member of the first coll with every
 * product of the rest.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * cart: the cartesian product of colls, each a seq with one member of each coll; (()) for none.
 */
public final class route_cache$cart extends AFunction {

public Object invoke(Object colls) {
    // The base case is a seq that holds one empty list, so each member of the last coll conses
    // onto ().
    if(RT.seq(colls) == null)
        return RT.list(PersistentList.EMPTY);
    Object rest = ((IFn)route_cache__init.cartVar.getRawRoot()).invoke(RT.seq(colls).more());
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq x = RT.seq(RT.first(colls)); x != null; x = x.next())
        for(ISeq more = RT.seq(rest); more != null; more = more.next())
            out = out.cons(RT.cons(x.first(), more.first()));
    // An empty coll anywhere gives an empty vector, which seq turns into nil; ([1 2] [3]) gives
    // ((1 3) (2 3)).
    return RT.seq(out);
}

}
