/*
 * Sets up the html-cache namespace: for the current thread it binds the Compiler's loader to this
 * class's class loader, refers clojure.core, then pops the binding.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The ns form's loading function: refers clojure.core into html-cache, with this class's loader
 * bound as the Compiler's.
 */
public final class html_cache$loading__6789__auto____10331 extends AFunction {

public static final Var referVar = RT.var("clojure.core", "refer");

public Object invoke() {
    // Popping in finally keeps the loader binding from leaking on this thread if refer throws.
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
        return ((IFn)referVar.getRawRoot()).invoke(html_cache__init.coreSymbol);
    }
    finally {
        Var.popThreadBindings();
    }
}

}
