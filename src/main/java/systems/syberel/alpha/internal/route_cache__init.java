/*
 * Sets up the route-cache namespace in the Clojure runtime as soon as this class is initialized.
 * The static block calls __init0 to intern thirteen var handles and build their metadata maps. It
 * then binds the namespace and class loader for the current thread, runs load, and releases those
 * bindings in a finally. load enters the namespace and runs a setup object and a transactional
 * step. It then binds each var with metadata first and the function object as its root second.
 * Only gather-affected-uris lacks the :private flag, so it is the one public var set up here.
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

public class route_cache__init {

/**
 * Handle to clojure.core/in-ns; load invokes its root function to make this namespace current for
 * the thread.
 */
public static Var inNsVar;

/**
 * Symbol naming this namespace; it is passed to in-ns and compared with coreSymbol.
 */
public static AFn nsSymbol;

/**
 * Holds the clojure.core symbol so load can tell whether the namespace it is setting up is the
 * core one.
 */
public static AFn coreSymbol;

/**
 * Metadata maps built once in __init0 and attached in load; every one holds :arglists and source
 * location, and all but gatherAffectedUrisMeta also carry :private true.
 */
public static AFn getAttrViaMeta;

public static AFn paramSetsMeta;

public static AFn relationsMeta;

public static AFn concreteAttrsMeta;

public static AFn affectingAttrsMeta;

public static AFn datomsWithAttrsMeta;

public static AFn normalizeMeta;

public static AFn extrapolateEidMeta;

public static AFn eidMeta;

public static AFn cartMeta;

public static AFn cartesianMapsMeta;

public static AFn affectedUrisMeta;

public static AFn gatherAffectedUrisMeta;

/**
 * Var handles interned in __init0; each stays unbound until load gives it a root, so calling one
 * before load finishes fails.
 */
public static Var getAttrViaVar;

public static Var paramSetsVar;

public static Var relationsVar;

public static Var concreteAttrsVar;

public static Var affectingAttrsVar;

public static Var datomsWithAttrsVar;

public static Var normalizeVar;

public static Var extrapolateEidVar;

public static Var eidVar;

public static Var cartVar;

public static Var cartesianMapsVar;

public static Var affectedUrisVar;

public static Var gatherAffectedUrisVar;

/**
 * in-ns can change the current namespace only because the static block pushed a thread binding for
 * it before calling load.
 */
public static void load() {
    ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    // This setup object runs once, before the transaction step and before any of the thirteen vars
    // is bound.
    new route_cache$loading__6789__auto____10347().invoke();
    // The transactional step is skipped only for clojure.core; the two symbols from __init0
    // differ, so it runs here.
    if(!nsSymbol.equals(coreSymbol))
    {
        try {
            // runInTransaction runs the step object inside an STM transaction, retrying it on
            // conflict; any exception it throws reaches the catch below.
            LockingTransaction.runInTransaction(new route_cache$fn__10385());
        }
        catch(Exception e) {
            // sneakyThrow passes a checked exception up unchanged, so a failed transaction aborts
            // the whole load.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
    {
        // Each block puts metadata on before the root, so by the time a var holds a function it
        // also has its :arglists and :private flag.
        final Var temp__1 = getAttrViaVar;
        temp__1.setMeta((IPersistentMap)getAttrViaMeta);
        temp__1.bindRoot(new route_cache$get_attr_via());
    }
    {
        final Var temp__1 = paramSetsVar;
        temp__1.setMeta((IPersistentMap)paramSetsMeta);
        temp__1.bindRoot(new route_cache$param_sets());
    }
    {
        final Var temp__1 = relationsVar;
        temp__1.setMeta((IPersistentMap)relationsMeta);
        temp__1.bindRoot(new route_cache$relations());
    }
    {
        final Var temp__1 = concreteAttrsVar;
        temp__1.setMeta((IPersistentMap)concreteAttrsMeta);
        temp__1.bindRoot(new route_cache$concrete_attrs());
    }
    {
        final Var temp__1 = affectingAttrsVar;
        temp__1.setMeta((IPersistentMap)affectingAttrsMeta);
        temp__1.bindRoot(new route_cache$affecting_attrs());
    }
    {
        final Var temp__1 = datomsWithAttrsVar;
        temp__1.setMeta((IPersistentMap)datomsWithAttrsMeta);
        temp__1.bindRoot(new route_cache$datoms_with_attrs());
    }
    {
        final Var temp__1 = normalizeVar;
        temp__1.setMeta((IPersistentMap)normalizeMeta);
        temp__1.bindRoot(new route_cache$normalize());
    }
    {
        final Var temp__1 = extrapolateEidVar;
        temp__1.setMeta((IPersistentMap)extrapolateEidMeta);
        temp__1.bindRoot(new route_cache$extrapolate_eid());
    }
    {
        final Var temp__1 = eidVar;
        temp__1.setMeta((IPersistentMap)eidMeta);
        temp__1.bindRoot(new route_cache$eid());
    }
    {
        final Var temp__1 = cartVar;
        temp__1.setMeta((IPersistentMap)cartMeta);
        temp__1.bindRoot(new route_cache$cart());
    }
    {
        final Var temp__1 = cartesianMapsVar;
        temp__1.setMeta((IPersistentMap)cartesianMapsMeta);
        temp__1.bindRoot(new route_cache$cartesian_maps());
    }
    {
        final Var temp__1 = affectedUrisVar;
        temp__1.setMeta((IPersistentMap)affectedUrisMeta);
        temp__1.bindRoot(new route_cache$affected_uris());
    }
    {
        final Var temp__1 = gatherAffectedUrisVar;
        temp__1.setMeta((IPersistentMap)gatherAffectedUrisMeta);
        // gather-affected-uris gets its root last; every var above already has one by then.
        temp__1.bindRoot(new route_cache$gather_affected_uris());
    }
    return;
}

public static void __init0() {
    inNsVar = ((Var)(RT.var("clojure.core", "in-ns")));
    nsSymbol = Symbol.intern(null, "systems.syberel.alpha.internal.route-cache");
    coreSymbol = Symbol.intern(null, "clojure.core");
    // get-attr-via splits its second argument into a first step and the remaining steps: ([entity
    // [step & steps]]).
    getAttrViaMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "entity"), Tuple.create(Symbol.intern(null, "step"), Symbol.intern(null, "&"), Symbol.intern(null, "steps"))))), RT.keyword(null, "line"), Integer.valueOf(9), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // param-sets takes a mapping followed by a spec, ([mapping spec]).
    paramSetsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "mapping"), Symbol.intern(null, "spec")))), RT.keyword(null, "line"), Integer.valueOf(18), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // relations and concrete-attrs both take a single query; affecting-attrs adds a mapping as its
    // second argument.
    relationsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "query")))), RT.keyword(null, "line"), Integer.valueOf(48), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    concreteAttrsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "query")))), RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    affectingAttrsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "query"), Symbol.intern(null, "mapping")))), RT.keyword(null, "line"), Integer.valueOf(58), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // datoms-with-attrs takes the attrs first and the tx second, ([attrs tx]).
    datomsWithAttrsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "attrs"), Symbol.intern(null, "tx")))), RT.keyword(null, "line"), Integer.valueOf(61), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // normalize and extrapolate-eid share the arglist ([db datoms]).
    normalizeMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "datoms")))), RT.keyword(null, "line"), Integer.valueOf(66), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    extrapolateEidMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "datoms")))), RT.keyword(null, "line"), Integer.valueOf(73), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // eid takes ([req router mapping tx]), while affected-uris further down takes ([req router
    // route tx]), with route where eid has mapping.
    eidMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "req"), Symbol.intern(null, "router"), Symbol.intern(null, "mapping"), Symbol.intern(null, "tx")))), RT.keyword(null, "line"), Integer.valueOf(86), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // cart takes one argument named colls, and cartesian-maps takes one map named m.
    cartMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "colls")))), RT.keyword(null, "line"), Integer.valueOf(94), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    cartesianMapsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "m")))), RT.keyword(null, "line"), Integer.valueOf(101), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    affectedUrisMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "req"), Symbol.intern(null, "router"), Symbol.intern(null, "route"), Symbol.intern(null, "tx")))), RT.keyword(null, "line"), Integer.valueOf(107), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // This map has no :private key, which leaves gather-affected-uris public; its arglist is ([res
    // router]).
    gatherAffectedUrisMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "res"), Symbol.intern(null, "router")))), RT.keyword(null, "line"), Integer.valueOf(118), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/route_cache.cljc"));
    // RT.var interns each var by namespace and name, creating the namespace and an unbound var if
    // they do not exist yet.
    getAttrViaVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "get-attr-via")));
    paramSetsVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "param-sets")));
    relationsVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "relations")));
    concreteAttrsVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "concrete-attrs")));
    affectingAttrsVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "affecting-attrs")));
    datomsWithAttrsVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "datoms-with-attrs")));
    normalizeVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "normalize")));
    extrapolateEidVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "extrapolate-eid")));
    eidVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "eid")));
    cartVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "cart")));
    cartesianMapsVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "cartesian-maps")));
    affectedUrisVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "affected-uris")));
    gatherAffectedUrisVar = ((Var)(RT.var("systems.syberel.alpha.internal.route-cache", "gather-affected-uris")));
    return;
}

static {
    // __init0 must run before load, because load reads every field it sets.
    __init0();
    // The loader comes from this class itself, so the namespace loads through the class loader
    // that loaded this class.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("systems.syberel.alpha.internal.route_cache__init").getClassLoader());
    try {
    load(); }
    finally {
    // Popping in finally restores this thread's namespace and loader bindings whether load
    // completes or throws.
    Var.popThreadBindings(); }
}

}
