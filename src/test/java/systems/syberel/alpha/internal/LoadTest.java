/*
 * Loads each namespace file directly with clojure.core/load instead of require, and asserts that
 * its namespace symbol then appears in loaded-libs.
 */
package systems.syberel.alpha.internal;

import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;

import java.util.Set;

import org.junit.Test;

/**
 * Runs in a JVM of its own (Surefire does not reuse forks), so that no other test loaded the
 * namespaces first.
 */
public class LoadTest {

@Test
public void eachNamespaceRecordsItselfAsLoadedSoThatRequireDoesNotLoadItAgain() {
    for(String ns : new String[] {"html_cache", "query_inference", "route_cache"})
    {
        // load takes a classpath resource path without extension, so the underscored file name is
        // used here.
        Clojure.var("clojure.core", "load").invoke("/systems/syberel/alpha/internal/" + ns);
        // Namespace symbols use hyphens where file names use underscores.
        Object name = Clojure.read("systems.syberel.alpha.internal." + ns.replace('_', '-'));
        assertTrue(ns, ((Set<?>)Clojure.var("clojure.core", "loaded-libs").invoke()).contains(name));
    }
}

}
