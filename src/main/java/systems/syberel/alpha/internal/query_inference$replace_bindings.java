/*
 * Rebuilds a pull form with the same entity symbol and a pattern in which joins on bound
 * attributes collapse to the bare attribute; other joins are kept, and strip handles their
 * sub-patterns recursively.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * replace-bindings: the form (pull sym spec) again, each join in spec on an attr of bindings
 * stripped to the plain attr, at any depth.
 */
public final class query_inference$replace_bindings extends AFunction {

public static final Symbol pullSymbol = Symbol.intern(null, "pull");

public Object invoke(Object pull, Object bindings) {
    // Only the attribute, the first of each binding triple, matters here; the set drops duplicates
    // and gives fast lookups.
    Set<Object> ks = new HashSet<>();
    for(ISeq s = RT.seq(bindings); s != null; s = s.next())
        ks.add(RT.first(s.first()));
    return RT.list(pullSymbol, RT.nth(pull, 1), strip(ks, RT.nth(pull, 2)));
}

/**
 * strip always returns a vector, so a pattern given as a list comes back as a vector.
 */
static IPersistentVector strip(Set<Object> ks, Object pattern) {
    IPersistentVector out = PersistentVector.EMPTY;
    for(ISeq s = RT.seq(pattern); s != null; s = s.next())
    {
        if(!(s.first() instanceof IPersistentMap))
        {
            out = out.cons(s.first());
            continue;
        }
        // A map with several entries becomes one single-entry map or bare attribute per entry;
        // with :post/author bound, [{:post/author [:user/name]} :post/title] becomes [:post/author
        // :post/title].
        for(ISeq e = RT.seq(s.first()); e != null; e = e.next())
        {
            Map.Entry<?, ?> join = (Map.Entry<?, ?>)e.first();
            out = out.cons(ks.contains(join.getKey()) ? join.getKey() : RT.map(join.getKey(), strip(ks, join.getValue())));
        }
    }
    return out;
}

}
