/*
 * Filters tx-data by membership of each datom's attribute, keeping the original datom order.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * datoms-with-attrs: the datoms of the transaction's :tx-data whose :a is in attrs.
 */
public final class route_cache$datoms_with_attrs extends AFunction {

public static final Keyword txDataKey = RT.keyword(null, "tx-data");

public static final Keyword aKey = RT.keyword(null, "a");

public Object invoke(Object attrs, Object tx) {
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(RT.get(tx, txDataKey)); s != null; s = s.next())
    {
        // attrs must be an IPersistentSet or the cast fails, and :a must already hold idents to
        // match keyword attributes, which is why affected-uris normalizes first.
        if(((IPersistentSet)attrs).contains(RT.get(s.first(), aKey)))
            out = out.cons(s.first());
    }
    return out;
}

}
