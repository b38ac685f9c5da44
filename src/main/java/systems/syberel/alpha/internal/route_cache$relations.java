/*
 * Walks all of :query/args with tree-seq over collections and collects the keys of every map it
 * meets, such as the join attributes in pull patterns.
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
import clojure.lang.Var;

/**
 * relations: the join attributes, the keys of every map, anywhere in the query's :query/args.
 */
public final class route_cache$relations extends AFunction {

/**
 * These vars and argsKey are also read by concrete-attrs, so changing them changes both walks.
 */
public static final Var treeSeqVar = RT.var("clojure.core", "tree-seq");

public static final Var collVar = RT.var("clojure.core", "coll?");

public static final Var seqVar = RT.var("clojure.core", "seq");

public static final Keyword argsKey = RT.keyword("query", "args");

public Object invoke(Object query) {
    IPersistentCollection out = PersistentHashSet.EMPTY;
    // Unlike concrete-attrs, children come from seq, so map entries are visited too and maps
    // nested inside values are found at any depth.
    Object forms = ((IFn)treeSeqVar.getRawRoot()).invoke(collVar.getRawRoot(), seqVar.getRawRoot(), RT.get(query, argsKey));
    for(ISeq s = RT.seq(forms); s != null; s = s.next())
    {
        // Keys are taken whatever their type; {:post/author [:user/name]} adds :post/author.
        if(s.first() instanceof IPersistentMap)
            for(ISeq k = RT.keys(s.first()); k != null; k = k.next())
                out = out.cons(k.first());
    }
    return out;
}

}
