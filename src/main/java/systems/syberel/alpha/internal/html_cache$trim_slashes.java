/*
 * Strips every leading and trailing slash with one anchored regex; inner runs such as "a//b" are
 * left as they are.
 */
package systems.syberel.alpha.internal;

import clojure.lang.AFunction;

/**
 * trim-slashes: drops the slashes at both ends of s, so "/posts/hello/" gives "posts/hello".
 */
public final class html_cache$trim_slashes extends AFunction {

public Object invoke(Object s) {
    return ((String)s).replaceAll("^/+|/+$", "");
}

}
