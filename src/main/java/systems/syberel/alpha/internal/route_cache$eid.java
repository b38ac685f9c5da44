/*
 * Matches the request URI against the router to get path parameters, then for each mapping entry
 * whose parameter is present runs a Datalog query for an entity whose attribute holds that value
 * in the database after tx.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * eid: the entity that the request's URI names: the first path parameter of mapping that the URI
 * gives, looked up by its attribute in the database after tx; nil when none is found.
 */
public final class route_cache$eid extends AFunction {

public static final Var matchByPathVar = RT.var("reitit.core", "match-by-path");

public static final Var qVar = RT.var("datomic.api", "q");

/**
 * Parsed once: it takes the attribute as ?a and the value as ?v and finds any ?e that has that
 * datom.
 */
public static final Object eidQuery = RT.readString("[:find ?e :in $ ?a ?v :where [?e ?a ?v]]");

public static final Keyword uriKey = RT.keyword(null, "uri");

public static final Keyword pathParamsKey = RT.keyword(null, "path-params");

public static final Keyword dbAfterKey = RT.keyword(null, "db-after");

public Object invoke(Object req, Object router, Object mapping, Object tx) {
    Object params = RT.get(((IFn)matchByPathVar.getRawRoot()).invoke(router, RT.get(req, uriKey)), pathParamsKey);
    // Mapping order decides which parameter wins when several of them resolve to an entity.
    for(ISeq s = RT.seq(mapping); s != null; s = s.next())
    {
        Map.Entry<?, ?> e = (Map.Entry<?, ?>)s.first();
        Object v = RT.get(params, e.getKey());
        if(v == null)
            continue;
        // Only the first attribute of the mapping path is used for the lookup; first twice takes
        // ?e from the first result tuple, so with several matches the result order decides.
        Object found = RT.first(RT.first(((IFn)qVar.getRawRoot()).invoke(eidQuery, RT.get(tx, dbAfterKey), RT.first(e.getValue()), v)));
        if(found != null)
            return found;
    }
    return null;
}

}
