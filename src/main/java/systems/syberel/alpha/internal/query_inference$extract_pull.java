/*
 * Flattens the first of :query/args with tree-seq over collections and scans it for a list form
 * whose head is the pull symbol.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * extract-pull: the first (pull ?e pattern) form met, depth first, in the Datalog query that
 * opens the query's :query/args; nil when there is none.
 */
public final class query_inference$extract_pull extends AFunction {

public static final Var treeSeqVar = RT.var("clojure.core", "tree-seq");

public static final Var collVar = RT.var("clojure.core", "coll?");

public static final Var seqVar = RT.var("clojure.core", "seq");

public static final Keyword argsKey = RT.keyword("query", "args");

public Object invoke(Object query) {
    // Only the first arg is walked; pull forms in any later arg are never found.
    Object forms = ((IFn)treeSeqVar.getRawRoot()).invoke(collVar.getRawRoot(), seqVar.getRawRoot(), RT.first(RT.get(query, argsKey)));
    for(ISeq s = RT.seq(forms); s != null; s = s.next())
    {
        // Vectors are collections but not ISeq, so [pull ...] written as a vector is skipped,
        // while (pull ?e [:a]) matches; tree-seq yields a parent before its children, so the
        // outermost match is returned.
        if(s.first() instanceof ISeq && Util.equiv(query_inference$replace_bindings.pullSymbol, RT.first(s.first())))
            return s.first();
    }
    return null;
}

}
