/*
 * Calls three functions of the query-inference namespace through the Clojure Java API and compares
 * their results with data read from EDN strings, so equality is structural.
 */
package systems.syberel.alpha.internal;

import static org.junit.Assert.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import org.junit.Test;

public class QueryInferenceTest {

/**
 * Requires the namespace on every lookup so that any test can run first, since require does
 * nothing once a namespace is loaded.
 */
static IFn var(String name) {
    Clojure.var("clojure.core", "require").invoke(Clojure.read("systems.syberel.alpha.internal.query-inference"));
    return Clojure.var("systems.syberel.alpha.internal.query-inference", name);
}

@Test
public void inferSplitsMatchingJoinsAtAnyDepthAndLeavesOtherQueries() {
    // The inputs are a top-level join on :author/books, a :book/reviews join nested inside another
    // join, a pull with no joins, and a query with no pull.
    Object queries = Clojure.read("[{:query/key :author :query/args [[:find (pull ?a [:author/name {:author/books [:book/title]}]) . :in $ ?h :where [?a :author/handle ?h]] \"ann\"]}"
        + " {:query/key :shelf :query/args [[:find (pull ?s [{:shelf/books [:book/title {:book/reviews [:review/text]}]}]) .]]}"
        + " {:query/key :plain :query/args [[:find (pull ?a [:author/name]) .]]}"
        + " {:query/key :count :query/args [[:find (count ?a) . :where [?a :author/books]]]}]");
    // Each matching join shrinks to its bare attribute, and after its query comes a pair built by
    // the passed function (vector here), named from the query key and the attribute, for example
    // :author with :author/books gives :author/books and :shelf with :book/reviews gives
    // :shelf/reviews, holding the attribute, a ?-variable and the inner pattern; unmatched queries
    // pass through unchanged.
    Object expected = Clojure.read("[{:query/key :author :query/args [[:find (pull ?a [:author/name :author/books]) . :in $ ?h :where [?a :author/handle ?h]] \"ann\"]}"
        + " [:author/books [:author/books ?books [:book/title]]]"
        + " {:query/key :shelf :query/args [[:find (pull ?s [{:shelf/books [:book/title :book/reviews]}]) .]]}"
        + " [:shelf/reviews [:book/reviews ?reviews [:review/text]]]"
        + " {:query/key :plain :query/args [[:find (pull ?a [:author/name]) .]]}"
        + " {:query/key :count :query/args [[:find (count ?a) . :where [?a :author/books]]]}]");
    Object ks = Clojure.read("[:author/books :book/reviews]");
    assertEquals(expected, var("infer").invoke(queries, ks, Clojure.var("clojure.core", "vector")));
}

@Test
public void getBindingsSearchesJoinsDepthFirstInOrder() {
    Object search = Clojure.read("{:a/b 3 :c/d 1 :c/e 2}");
    Object pattern = Clojure.read("[:a/b {:a/c [:c/d {:c/e [:c/d]}]} :c/e]");
    // All lookups use the same flat map: :a/b gives 3, :c/d inside the :a/c join gives 1, :c/d
    // inside the nested :c/e join gives 1 again, and the last :c/e gives 2.
    assertEquals(Clojure.read("[3 1 1 2]"), var("get-bindings").invoke(search, pattern));
}

@Test
public void bindingPairsNameTheKeyFromQkAndTheAttr() {
    Object spec = Clojure.read("[:post/title {:post/comments [:comment/text]} :post/tags]");
    // :post/tags is a plain attribute rather than a join, so its pair gets the pattern [*], while
    // :post/title is not among the keys and yields no pair.
    Object expected = Clojure.read("[[:feed/comments [:post/comments ?comments [:comment/text]]] [:feed/tags [:post/tags ?tags [*]]]]");
    assertEquals(expected, var("binding-pairs").invoke(Clojure.read("[:post/comments :post/tags]"), Clojure.read(":feed"), spec));
}

}
