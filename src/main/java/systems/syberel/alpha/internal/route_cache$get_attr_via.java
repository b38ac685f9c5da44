/*
 * Follows an attribute path step by step through entities, recursing through the getAttrVia var on
 * the remaining steps.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

/**
 * get-attr-via: the set of values that the attribute path [step & steps] reaches from entity; a
 * set on the way fans out into each of its members.
 */
public final class route_cache$get_attr_via extends AFunction {

public Object invoke(Object entity, Object path) {
    IFn getAttrVia = (IFn)route_cache__init.getAttrViaVar.getRawRoot();
    ISeq steps = RT.next(path);
    Object v = RT.get(entity, RT.first(path));
    // A missing attribute at any step ends that branch with an empty set.
    if(v == null)
        return PersistentHashSet.EMPTY;
    // A single value is followed further or, at the last step, wrapped in a one-element set.
    if(!(v instanceof IPersistentSet))
        return steps != null ? getAttrVia.invoke(v, steps) : PersistentHashSet.create(v);
    // For a set, each member is followed and the results are unioned; with path [:post/tags
    // :tag/slug] and two tags, both slugs come back.
    IPersistentCollection out = PersistentHashSet.EMPTY;
    for(ISeq s = RT.seq(v); s != null; s = s.next())
    {
        ISeq reached = steps != null ? RT.seq(getAttrVia.invoke(s.first(), steps)) : RT.list(s.first());
        for(; reached != null; reached = reached.next())
            out = out.cons(reached.first());
    }
    return out;
}

}
