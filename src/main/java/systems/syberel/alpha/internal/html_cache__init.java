/*
 * Registers the html-cache namespace with the Clojure runtime when this class is initialized. The
 * static block first fills the static fields through __init0 with the namespace symbol, three var
 * handles and their metadata maps. It then pushes thread bindings for the namespace and class
 * loader, runs load, and pops those bindings even if load throws. load switches into the
 * namespace, runs its setup steps, and gives each var its metadata and then its function object as
 * the root.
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

public class html_cache__init {

/**
 * Handle to clojure.core/in-ns; load calls its root function to make this namespace the thread's
 * current one.
 */
public static Var inNsVar;

public static AFn nsSymbol;

public static AFn coreSymbol;

/**
 * Metadata maps that load attaches to the matching vars; each holds :arglists and source-location
 * keys, and the mkdir and trim-slashes maps also hold :private true.
 */
public static AFn mkdirMeta;

public static AFn trimSlashesMeta;

public static AFn renderStaticMeta;

public static Var mkdirVar;

public static Var trimSlashesVar;

public static Var renderStaticVar;

public static void load() {
    ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    new html_cache$loading__6789__auto____10331().invoke();
    // The transactional step is skipped only when the namespace is clojure.core itself; with the
    // symbols __init0 sets, the names differ, so it runs here.
    if(!nsSymbol.equals(coreSymbol))
    {
        try {
            LockingTransaction.runInTransaction(new html_cache$fn__10333());
        }
        catch(Exception e) {
            // sneakyThrow rethrows the caught exception as it is, checked ones included, instead
            // of wrapping it in a runtime exception.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
    {
        final Var temp__1 = mkdirVar;
        // Metadata is installed before the root, so once the var holds a function it already
        // carries its :arglists and :private flag.
        temp__1.setMeta((IPersistentMap)mkdirMeta);
        temp__1.bindRoot(new html_cache$mkdir());
    }
    // mkdir already has its root when these three step objects are invoked, while trim-slashes and
    // render-static! stay unbound until all three return.
    new html_cache$fn__10336().invoke();
    new html_cache$fn__10339().invoke();
    new html_cache$fn__10342().invoke();
    {
        final Var temp__1 = trimSlashesVar;
        temp__1.setMeta((IPersistentMap)trimSlashesMeta);
        temp__1.bindRoot(new html_cache$trim_slashes());
    }
    {
        final Var temp__1 = renderStaticVar;
        temp__1.setMeta((IPersistentMap)renderStaticMeta);
        temp__1.bindRoot(new html_cache$render_static_BANG_());
    }
    return;
}

public static void __init0() {
    inNsVar = ((Var)(RT.var("clojure.core", "in-ns")));
    nsSymbol = Symbol.intern(null, "systems.syberel.alpha.internal.html-cache");
    coreSymbol = Symbol.intern(null, "clojure.core");
    mkdirMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "path")))), RT.keyword(null, "line"), Integer.valueOf(8), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/html_cache.cljc"));
    trimSlashesMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "s")))), RT.keyword(null, "line"), Integer.valueOf(27), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/html_cache.cljc"));
    // render-static! has no :private key, so it is the public var of the three; its arglist is
    // ([path file contents]).
    renderStaticMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "path"), Symbol.intern(null, "file"), Symbol.intern(null, "contents")))), RT.keyword(null, "line"), Integer.valueOf(32), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "systems/syberel/alpha/internal/html_cache.cljc"));
    mkdirVar = ((Var)(RT.var("systems.syberel.alpha.internal.html-cache", "mkdir")));
    trimSlashesVar = ((Var)(RT.var("systems.syberel.alpha.internal.html-cache", "trim-slashes")));
    renderStaticVar = ((Var)(RT.var("systems.syberel.alpha.internal.html-cache", "render-static!")));
    return;
}

static {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("systems.syberel.alpha.internal.html_cache__init").getClassLoader());
    try {
    load(); }
    finally {
    // Popping in finally undoes the bindings pushed two lines up, so a failing load leaves this
    // thread's namespace and loader bindings as they were.
    Var.popThreadBindings(); }
}

}
