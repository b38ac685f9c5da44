/*
 * Walks each search key, builds a closure that calls attr-binding with that key, and collects
 * get-bindings' hits over spec, each tagged with a keyword in qk's name.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;

/**
 * binding-pairs: for each key k of ks, [:qk/k binding] for each binding of k that attr-binding
 * finds in the pull pattern spec.
 */
public final class query_inference$binding_pairs extends AFunction {

public Object invoke(Object ks, Object qk, Object spec) {
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(ks); s != null; s = s.next())
    {
        final Object k = s.first();
        // Only names are taken, so qk :posts and k :post/author give the tag :posts/author.
        Keyword key = Keyword.intern(((Named)qk).getName(), ((Named)k).getName());
        // k is final within each iteration, so every closure captures its own key and not the
        // loop's last one.
        IFn search = new AFunction() {
            public Object invoke(Object field) {
                return ((IFn)query_inference__init.attrBindingVar.getRawRoot()).invoke(k, field);
            }
        };
        // Pairs come out grouped by key in the order of ks, and within a key in pattern order.
        for(ISeq b = RT.seq(((IFn)query_inference__init.getBindingsVar.getRawRoot()).invoke(search, spec)); b != null; b = b.next())
            out = out.cons(Tuple.create(key, b.first()));
    }
    return out;
}

}
