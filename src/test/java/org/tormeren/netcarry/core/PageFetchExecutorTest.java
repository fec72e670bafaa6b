/*
 * Checks a crawl where one object serves as both parsers: the page's trimmed text is its only link
 * and its URL is the collected value. Starting from a.html, the test expects exactly a and b
 * collected once each, and b's fetch logged.
 */
package org.tormeren.netcarry.core;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.junit.Test;
import org.tormeren.netcarry.core.config.NetCarryConfig;
import org.tormeren.netcarry.core.parser.*;

public class PageFetchExecutorTest extends NextPageParserA implements FetchParser<String> {
    /**
     * A Vector, because action runs on commit executor threads and adds may overlap.
     */
    private List<String> carried = new Vector<>();

    @Override
    public String parse(String url, String page) {
        return url;
    }

    @Override
    public void action(String url) {
        carried.add(url);
    }

    @Override
    public List<String> takeNextPages(String url, String page) {
        // The whole trimmed page is read as a single relative link.
        return List.of(page.trim());
    }

    @Test
    public void carriesEachLinkedPageOnceAndLogsIt() throws Exception {
        String a = getClass().getResource("/a.html").toString();
        String b = getClass().getResource("/b.html").toString();
        new PageFetchExecutor<String>().execute("target/log", List.of(a), new NetCarryConfig(), this, new NextPageParserA[] {this});
        // Sorted because executor completion order is not fixed.
        Collections.sort(carried);
        assertEquals(List.of(a, b), carried);
        assertTrue(Files.readString(Paths.get("target/log/netcarry.log")).contains("fetched " + b));
    }
}
