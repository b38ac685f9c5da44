/*
 * Creates resources/public; File.mkdir makes no parents, so without resources this returns false
 * and creates nothing.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/**
 * Run at load: makes resources/public, one level of the cache's root.
 */
public final class html_cache$fn__10339 extends AFunction {

public Object invoke() {
    return ((IFn)html_cache__init.mkdirVar.getRawRoot()).invoke("resources/public");
}

}
