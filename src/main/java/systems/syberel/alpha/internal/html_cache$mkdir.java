/*
 * Wraps File.mkdir for a path string: no parents are made, and false comes back when the directory
 * exists or its parent is missing.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;

import java.io.File;

/**
 * mkdir: makes the one directory path names, its parent being there; true when it was made.
 */
public final class html_cache$mkdir extends AFunction {

public Object invoke(Object path) {
    return new File((String)path).mkdir();
}

}
