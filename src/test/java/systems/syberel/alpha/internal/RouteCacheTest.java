/*
 * Before each test, builds a fresh in-memory Datomic database with posts and a reitit router, then
 * transacts a change and checks which URIs gather-affected-uris reports as stale. Routes carry a
 * :query description and a :mapping from path parameters to attributes, and the helper sorts the
 * result so tests ignore order.
 */
package systems.syberel.alpha.internal;

import static org.junit.Assert.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RouteCacheTest {

static final IFn deref = Clojure.var("clojure.core", "deref");

static final Object schema = Clojure.read("[{:db/ident :post/slug :db/valueType :db.type/string :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}"
    + " {:db/ident :post/title :db/valueType :db.type/string :db/cardinality :db.cardinality/one}"
    + " {:db/ident :post/tags :db/valueType :db.type/string :db/cardinality :db.cardinality/many}"
    + " {:db/ident :post/comments :db/valueType :db.type/ref :db/cardinality :db.cardinality/many :db/isComponent true}"
    + " {:db/ident :comment/text :db/valueType :db.type/string :db/cardinality :db.cardinality/one}]");

/**
 * Each setUp increments this counter, so the tests get separate databases: route-cache-0, then
 * route-cache-1, and so on.
 */
static int databases;

Object conn;

Object router;

@Before
public void setUp() {
    Clojure.var("clojure.core", "require").invoke(Clojure.read("systems.syberel.alpha.internal.route-cache"));
    String uri = "datomic:mem://route-cache-" + databases++;
    Clojure.var("datomic.api", "create-database").invoke(uri);
    conn = Clojure.var("datomic.api", "connect").invoke(uri);
    // The schema must be transacted before data that uses its attributes.
    transact(schema);
    // Post hello has tags a and b, which is why /tags/a and /tags/b show up in the expected lists.
    transact(Clojure.read("[{:post/slug \"hello\" :post/title \"Hello\" :post/tags [\"a\" \"b\"]} {:post/slug \"other\" :post/title \"Other\"}]"));
    // The /about route has a mapping but no query, and the title test expects it to stay out of
    // the result.
    router = Clojure.var("reitit.core", "router").invoke(Clojure.read("[[\"/\" {:name :home :query {:query/key :posts :query/args [[:find [(pull ?e [:post/title]) ...] :where [?e :post/title]]]}}]"
        + " [\"/posts/:slug\" {:name :post :mapping {:slug [:post/slug]} :query {:query/key :post :query/args [[:find (pull ?e [:post/title {:post/comments [:comment/text]}]) . :in $ ?slug :where [?e :post/slug ?slug]]]}}]"
        + " [\"/tags/:tag\" {:name :tag :mapping {:tag [:post/tags]} :query {:query/key :tag :query/args [[:find [(pull ?e [:post/title]) ...] :in $ ?tag :where [?e :post/tags ?tag]]]}}]"
        + " [\"/about\" {:name :about :mapping {:title [:post/title]}}]]"));
}

Object transact(Object txData) {
    // transact returns a future, and deref waits for the transaction report that is passed on as
    // :tx.
    return deref.invoke(Clojure.var("datomic.api", "transact").invoke(conn, txData));
}

List<Object> affected(String requestUri, String txData) {
    // The request URI is pasted into an EDN string, so it must not contain a double quote.
    Object res = Clojure.var("clojure.core", "hash-map").invoke(Clojure.read(":request"), Clojure.read("{:uri \"" + requestUri + "\"}"), Clojure.read(":tx"), transact(Clojure.read(txData)));
    List<Object> uris = new ArrayList<>((Collection<?>)Clojure.var("systems.syberel.alpha.internal.route-cache", "gather-affected-uris").invoke(res, router));
    // Sorting with null uses the strings' natural order, so the expected lists are written in that
    // order.
    uris.sort(null);
    return uris;
}

@Test
public void aNewCommentMakesOnlyItsPostStale() {
    // Only the post route pulls the :post/comments join, while the home and tag routes pull titles
    // alone.
    assertEquals(Arrays.asList("/posts/hello"), affected("/posts/hello", "[{:post/slug \"hello\" :post/comments [{:comment/text \"Nice\"}]}]"));
}

@Test
public void aNewTitleMakesEveryPageThatReadsItStaleButRoutesWithoutQuery() {
    // Every route whose query pulls :post/title is stale for hello, expanded to its slug and both
    // tags, and /about is absent because it has no query.
    assertEquals(Arrays.asList("/", "/posts/hello", "/tags/a", "/tags/b"), affected("/posts/hello", "[{:post/slug \"hello\" :post/title \"Hi\"}]"));
}

@Test
public void thePostThatTheRequestUriNamesIsStaleToo() {
    // The request named /posts/other, whose data did not change, yet it is still reported.
    assertEquals(Arrays.asList("/", "/posts/hello", "/posts/other", "/tags/a", "/tags/b"), affected("/posts/other", "[{:post/slug \"hello\" :post/title \"Hi\"}]"));
}

@Test
public void aSchemaOnlyTransactionMakesNothingStale() {
    // A transaction that only adds a schema attribute touches no route data.
    assertEquals(Arrays.asList(), affected("/", "[{:db/ident :post/draft :db/valueType :db.type/boolean :db/cardinality :db.cardinality/one}]"));
}

}
