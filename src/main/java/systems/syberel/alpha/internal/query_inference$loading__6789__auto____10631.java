/*
 * Sets up query-inference: with the Compiler's loader bound to this class's loader on this thread,
 * it refers clojure.core and loads clojure.walk, whose prewalk-replace infer-single calls.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form's loading function: refers clojure.core and requires clojure.walk, with this class's
 * loader bound as the Compiler's.
 */
public final class query_inference$loading__6789__auto____10631 extends AFunction {

public static final Var referVar = RT.var("clojure.core", "refer");

public static final Var requireVar = RT.var("clojure.core", "require");

public Object invoke() {
    // The binding lets require find clojure.walk through this class's loader, and finally pops it
    // even when loading fails.
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
        ((IFn)referVar.getRawRoot()).invoke(query_inference__init.coreSymbol);
        return ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.walk"));
    }
    finally {
        Var.popThreadBindings();
    }
}

}
