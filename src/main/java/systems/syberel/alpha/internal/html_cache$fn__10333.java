/*
 * Adds the html-cache namespace symbol to the loaded-libs ref by commuting conj over it; commute
 * throws unless it runs inside a dosync transaction.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Run in a transaction at load: adds html-cache to clojure.core's *loaded-libs*, so that a second
 * require does not load it again.
 */
public final class html_cache$fn__10333 extends AFunction {

public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");

public static final Var conjVar = RT.var("clojure.core", "conj");

public Object invoke() {
    // Commute re-applies conj at commit time, so parallel loads that each add their own name do
    // not force each other to retry.
    return ((Ref)loadedLibsVar.deref()).commute((IFn)conjVar.getRawRoot(), RT.list(html_cache__init.nsSymbol));
}

}
