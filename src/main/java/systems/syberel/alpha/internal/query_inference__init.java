/*
 * Registers the query-inference namespace with the Clojure runtime when this class is initialized.
 * The static block fills the static fields through __init0, pushes thread bindings for the
 * namespace and class loader, runs load, and pops the bindings in a finally. load switches into
 * the namespace, runs a setup object and then a transactional step. It then binds seven vars in a
 * fixed order, giving each its metadata map first and its function object second. The fields are
 * the only state shared by the two methods, and load reads each of them, so __init0 has to run
 * first.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class query_inference__init {

/**
 * Handle to clojure.core/in-ns, whose root function load calls before any var in this namespace is
 * bound.
 */
public static Var inNsVar;

/**
 * Symbol naming this namespace; load passes it to in-ns and compares it with coreSymbol.
 */
public static AFn nsSymbol;

public static AFn coreSymbol;

/**
 * Each metadata map holds :arglists plus :line, :column and :file for the source location; the
 * helper vars also get :private true, and inferMeta alone carries a :doc string.
 */
public static AFn attrBindingMeta;

public static AFn replaceBindingsMeta;

public static AFn extractPullMeta;

public static AFn getBindingsMeta;

public static AFn bindingPairsMeta;

public static AFn inferSingleMeta;

public static AFn inferMeta;

/**
 * Var handles interned by __init0 and left without a root until load binds them.
 */
public static Var attrBindingVar;

public static Var replaceBindingsVar;

public static Var extractPullVar;

public static Var getBindingsVar;

public static Var bindingPairsVar;

public static Var inferSingleVar;

public static Var inferVar;

public static void load() {
    ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    // This setup object runs before the transactional step and before any var of this namespace
    // has a root.
    new query_inference$loading__6789__auto____10631().invoke();
    // Only a namespace named clojure.core skips the transaction; the two symbols from __init0
    // differ, so it runs.
    if(!nsSymbol.equals(coreSymbol))
    {
        try {
            LockingTransaction.runInTransaction(new query_inference$fn__10633());
        }
        catch(Exception e) {
            // Checked exceptions from the transaction are rethrown unchanged rather than wrapped.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
    {
        // Vars are bound in the order they are declared, so when infer receives its root every var
        // above it already has one.
        final Var temp__1 = attrBindingVar;
        // setMeta runs before bindRoot, so the var never holds a function without its arglists and
        // :private flag.
        temp__1.setMeta((IPersistentMap)attrBindingMeta);
        temp__1.bindRoot(new query_inference$attr_binding());
    }
    {
        final Var temp__1 = replaceBindingsVar;
        temp__1.setMeta((IPersistentMap)replaceBindingsMeta);
        temp__1.bindRoot(new query_inference$replace_bindings());
    }
    {
        final Var temp__1 = extractPullVar;
        temp__1.setMeta((IPersistentMap)extractPullMeta);
        temp__1.bindRoot(new query_inference$extract_pull());
    }
    {
        final Var temp__1 = getBindingsVar;
        temp__1.setMeta((IPersistentMap)getBindingsMeta);
        temp__1.bindRoot(new query_inference$get_bindings());
    }
    {
        final Var temp__1 = bindingPairsVar;
        temp__1.setMeta((IPersistentMap)bindingPairsMeta);
        temp__1.bindRoot(new query_inference$binding_pairs());
    }
    {
        final Var temp__1 = inferSingleVar;
        temp__1.setMeta((IPersistentMap)inferSingleMeta);
        temp__1.bindRoot(new query_inference$infer_single());
    }
    {
        final Var temp__1 = inferVar;
        temp__1.setMeta((IPersistentMap)inferMeta);
        temp__1.bindRoot(new query_inference$infer());
    }
    return;
}

public static void __init0() {
    inNsVar = ((Var)(RT.var("clojure.core", "in-ns")));
    nsSymbol = Symbol.intern(null, "systems.syberel.alpha.internal.query-inference");
    coreSymbol = Symbol.intern(null, "clojure.core");
    attrBindingMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "search-key"), Symbol.intern(null, "field")))), RT.keyword(null, "line"), Integer.valueOf(6), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    // replace-bindings takes a three-element vector and a bindings value; its arglist reads ([[_
    // sym spec] bindings]).
    replaceBindingsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "sym"), Symbol.intern(null, "spec")), Symbol.intern(null, "bindings")))), RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    // extract-pull destructures one map argument with :query/keys, giving the arglist
    // ([{:query/keys [args]}]).
    extractPullMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword("query", "keys"), Tuple.create(Symbol.intern(null, "args")))))), RT.keyword(null, "line"), Integer.valueOf(31), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    // get-bindings and binding-pairs carry no :private key, so they remain public, unlike
    // attr-binding, replace-bindings, extract-pull and infer-single.
    getBindingsMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "search"), Symbol.intern(null, "node")))), RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    bindingPairsMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "ks"), Symbol.intern(null, "qk"), Symbol.intern(null, "spec")))), RT.keyword(null, "line"), Integer.valueOf(59), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    // infer-single's first argument binds k from the :query/key entry while keeping the whole map
    // as query: ([{k :query/key, :as query} binding-searches f]).
    inferSingleMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(Symbol.intern(null, "k"), RT.keyword("query", "key"), RT.keyword(null, "as"), Symbol.intern(null, "query")), Symbol.intern(null, "binding-searches"), Symbol.intern(null, "f")))), RT.keyword(null, "line"), Integer.valueOf(93), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    // infer is public and is the only var here with a :doc entry; its arglist is ([queries ks f]).
    inferMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "queries"), Symbol.intern(null, "ks"), Symbol.intern(null, "f")))), RT.keyword(null, "doc"), "Takes a vector queries, a collection ks of keys to search for, and a query\n  constructor f. Returns an expanded vector of queries. Walks each\n  query in queries, checking for attrs matching any key in ks, and upon\n  detecting any, splits each out into its own query using f to construct it.", RT.keyword(null, "line"), Integer.valueOf(106), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/query_inference.cljc"));
    // RT.var interns each var by namespace and name, creating the namespace and an unbound var
    // when they are absent.
    attrBindingVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "attr-binding")));
    replaceBindingsVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "replace-bindings")));
    extractPullVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "extract-pull")));
    getBindingsVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "get-bindings")));
    bindingPairsVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "binding-pairs")));
    inferSingleVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "infer-single")));
    inferVar = ((Var)(RT.var("systems.syberel.alpha.internal.query-inference", "infer")));
    return;
}

static {
    __init0();
    // The loader is taken from this class itself, so the namespace is loaded with the class loader
    // that loaded this class.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("systems.syberel.alpha.internal.query_inference__init").getClassLoader());
    try {
    load(); }
    finally {
    // The finally pops the bindings pushed above even when load throws, leaving this thread's
    // namespace binding unchanged.
    Var.popThreadBindings(); }
}

}
