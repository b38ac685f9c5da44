/*
 * Checks that the Clojure function render-static! writes each page's content to a file under
 * resources/public/cache, in folders that follow the given path with leading, trailing and
 * repeated slashes dropped.
 */
package systems.syberel.alpha.internal;

import static org.junit.Assert.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class HtmlCacheTest {

static final IFn require = Clojure.var("clojure.core", "require");

@Test
public void renderStaticWritesUnderTheCacheFolderOfThePath() throws Exception {
    require.invoke(Clojure.read("systems.syberel.alpha.internal.html-cache"));
    IFn renderStatic = Clojure.var("systems.syberel.alpha.internal.html-cache", "render-static!");
    // The three calls cover slashes at both ends, repeated slashes with no leading slash, and the
    // root path, whose file must land directly in the cache folder.
    renderStatic.invoke("/blog/2026/winter/", "page.html", "<h1>Winter</h1>");
    renderStatic.invoke("blog//2026///spring", "page.html", "spring");
    renderStatic.invoke("/", "index.html", "root");
    // A relative path, so it resolves against the working directory the tests run in.
    Path cache = Path.of("resources/public/cache");
    assertEquals("<h1>Winter</h1>", Files.readString(cache.resolve("blog/2026/winter/page.html")));
    assertEquals("spring", Files.readString(cache.resolve("blog/2026/spring/page.html")));
    assertEquals("root", Files.readString(cache.resolve("index.html")));
}

}
