/*
 * Turns one pull pattern field into a binding triple for a given search key; binding-pairs uses it
 * as the search callback that get-bindings applies.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;

/**
 * attr-binding: the binding [search-key ?name sub-pattern] when field is search-key itself
 * (sub-pattern [*]) or a join on it; nil otherwise.
 */
public final class query_inference$attr_binding extends AFunction {

/**
 * The [*] pull pattern, used when the field is the bare attribute, so that the whole entity is
 * pulled.
 */
public static final Object starPattern = Tuple.create(Symbol.intern(null, "*"));

public Object invoke(Object searchKey, Object field) {
    // The variable is ? plus the key's name without its namespace, so :post/author gives ?author.
    Symbol sym = Symbol.intern(null, "?" + ((Named)searchKey).getName());
    if(Util.equiv(field, searchKey))
        return Tuple.create(searchKey, sym, starPattern);
    // For a join map such as {:post/author [:user/name]}, the sub-pattern [:user/name] becomes the
    // third element.
    if(field instanceof IPersistentMap && ((IPersistentMap)field).containsKey(searchKey))
        return Tuple.create(searchKey, sym, RT.get(field, searchKey));
    return null;
}

}
