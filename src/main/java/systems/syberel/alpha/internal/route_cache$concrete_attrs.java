/*
 * Collects namespaced keywords from the whole :query/args tree with tree-seq, using a children
 * function that descends only into map values.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

/**
 * concrete-attrs: the namespaced keywords in the query's :query/args, walking a map's values and
 * not its keys.
 */
public final class route_cache$concrete_attrs extends AFunction {

/**
 * Skipping map keys keeps join attributes out, and relations gathers those separately; collections
 * other than maps are walked with seq.
 */
public static final IFn children = new AFunction() {
    public Object invoke(Object node) {
        return node instanceof IPersistentMap ? RT.vals(node) : RT.seq(node);
    }
};

public Object invoke(Object query) {
    IPersistentCollection out = PersistentHashSet.EMPTY;
    Object forms = ((IFn)route_cache$relations.treeSeqVar.getRawRoot()).invoke(route_cache$relations.collVar.getRawRoot(), children, RT.get(query, route_cache$relations.argsKey));
    for(ISeq s = RT.seq(forms); s != null; s = s.next())
    {
        // Keywords without a namespace, such as :find or :in, are dropped, while :post/title is
        // kept.
        if(s.first() instanceof Keyword && ((Keyword)s.first()).getNamespace() != null)
            out = out.cons(s.first());
    }
    return out;
}

}
