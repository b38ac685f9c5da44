/*
 * Builds the output directory one level at a time under resources/public/cache from the trimmed
 * URI path, then spits contents into the named file there.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * render-static!: writes contents to file in the cache folder of the page's URI path, making each
 * of its levels under resources/public/cache; empty levels, as in "//", are skipped.
 */
public final class html_cache$render_static_BANG_ extends AFunction {

public static final Var spitVar = RT.var("clojure.core", "spit");

public Object invoke(Object path, Object file, Object contents) {
    // Levels are created in turn because mkdir makes no parents, so for "/posts/hello/" it makes
    // .../cache/posts and then .../cache/posts/hello.
    String dir = "resources/public/cache";
    for(String part : ((String)((IFn)html_cache__init.trimSlashesVar.getRawRoot()).invoke(path)).split("/"))
    {
        if(!part.isBlank())
        {
            dir = dir + "/" + part;
            ((IFn)html_cache__init.mkdirVar.getRawRoot()).invoke(dir);
        }
    }
    // An empty or all-slash path splits to a single blank part, so the file is written straight
    // into resources/public/cache.
    return ((IFn)spitVar.getRawRoot()).invoke(dir + "/" + file, contents);
}

}
