/*
 * Sets up route-cache: under a thread binding of the Compiler's loader to this class's loader, it
 * refers clojure.core, then requires datomic.api and reitit.core, whose vars the route-cache
 * functions resolve.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form's loading function: refers clojure.core and requires datomic.api and reitit.core,
 * with this class's loader bound as the Compiler's.
 */
public final class route_cache$loading__6789__auto____10347 extends AFunction {

public static final Var referVar = RT.var("clojure.core", "refer");

public static final Var requireVar = RT.var("clojure.core", "require");

public Object invoke() {
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
        ((IFn)referVar.getRawRoot()).invoke(route_cache__init.coreSymbol);
        // Both libraries must be loadable here; a failed require propagates after finally has
        // popped the binding.
        return ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern(null, "datomic.api"), Symbol.intern(null, "reitit.core"));
    }
    finally {
        Var.popThreadBindings();
    }
}

}
