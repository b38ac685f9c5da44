/*
 * Splits one query: it finds the pull form, asks binding-pairs for joins on the given keys and,
 * when there are some, rewrites the pull without those joins and appends one query per pair, built
 * by f.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * infer-single: [query] when its pull joins on no key of binding-searches; else the query with
 * those joins stripped, then (f qk binding) for each of binding-pairs' pairs.
 */
public final class query_inference$infer_single extends AFunction {

public static final Var prewalkReplaceVar = RT.var("clojure.walk", "prewalk-replace");

public static final Keyword keyKey = RT.keyword("query", "key");

public Object invoke(Object query, Object bindingSearches, Object f) {
    Object pull = ((IFn)query_inference__init.extractPullVar.getRawRoot()).invoke(query);
    // The pattern is the third element of (pull ?e pattern); with no pull form nth yields nil, no
    // pairs are found, and the query is returned alone.
    Object pairs = ((IFn)query_inference__init.bindingPairsVar.getRawRoot()).invoke(bindingSearches, RT.get(query, keyKey), RT.nth(pull, 2, null));
    if(RT.count(pairs) == 0)
        return Tuple.create(query);
    IPersistentVector bindings = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(pairs); s != null; s = s.next())
        bindings = bindings.cons(RT.second(s.first()));
    // replace-bindings reads only the attribute, the first element of each binding.
    Object replaced = ((IFn)query_inference__init.replaceBindingsVar.getRawRoot()).invoke(pull, bindings);
    Object args = RT.get(query, query_inference$extract_pull.argsKey);
    // prewalk-replace swaps every form equal to the old pull inside the first arg and leaves the
    // rest of the Datalog as it was.
    Object datalog = ((IFn)prewalkReplaceVar.getRawRoot()).invoke(RT.map(pull, replaced), RT.first(args));
    // The stripped query comes first, then the results of f in pair order; assoc at index 0 needs
    // :query/args to be a vector.
    IPersistentVector out = Tuple.create(RT.assoc(query, query_inference$extract_pull.argsKey, RT.assoc(args, 0, datalog)));
    for(ISeq s = RT.seq(pairs); s != null; s = s.next())
        out = out.cons(((IFn)f).invoke(RT.first(s.first()), RT.second(s.first())));
    return out;
}

}
