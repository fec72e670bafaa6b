/*
 * Crawls pages from the given start URLs, breadth-first. Each page is fetched through a proxy
 * taken for that request and decoded as UTF-8. It is handed to the fetch parser on the commit
 * executor. Every next-page parser then scans it for links, and links not seen before are queued.
 * The queue grows while it is walked, so crawling ends only when no new URLs turn up; close shuts
 * the commit executor down.
 */
package org.tormeren.netcarry.core;

import java.io.*;
import java.net.*;
import java.util.*;

import org.apache.log4j.Logger;
import org.tormeren.netcarry.core.collect.PageCommitExecutor;
import org.tormeren.netcarry.core.config.*;
import org.tormeren.netcarry.core.parser.*;

public class PageFetch<T> implements Closeable {
    private static final Logger LOG = Logger.getLogger(PageFetch.class);
    private FetchParser<T> fetchParser;
    private NextPageParserA[] nextPageParsers;
    private NetCarryConfig netCarryConfig;
    private PageCommitExecutor pageCommitExecutor;

    public PageFetch(FetchParser<T> fetchParser, NextPageParserA[] nextPageParsers, NetCarryConfig netCarryConfig) {
        this.fetchParser = fetchParser;
        this.nextPageParsers = nextPageParsers;
        this.netCarryConfig = netCarryConfig;
        pageCommitExecutor = new PageCommitExecutor(netCarryConfig.commitPoolSize);
    }

    public void startFetch(List<String> beginCarryUrls) throws IOException {
        List<String> urls = new ArrayList<>(beginCarryUrls);
        // An index loop, not for-each, because urls grows inside the loop and an ArrayList
        // iterator would then throw ConcurrentModificationException.
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            ProxyStruct proxyStruct = netCarryConfig.proxyFactory.takeProxy();
            // A null proxy means a direct connection.
            Proxy proxy = proxyStruct == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyStruct.host, proxyStruct.port));
            URLConnection connection = new URL(url).openConnection(proxy);
            if (netCarryConfig.agentFactory != null) {
                connection.setRequestProperty("User-Agent", netCarryConfig.agentFactory.takeAgent());
            }
            String page;
            try (InputStream in = connection.getInputStream()) {
                page = new String(in.readAllBytes(), "UTF-8");
            }
            LOG.info("fetched " + url);
            // Parsing and the action run on the commit executor, so they may finish after the
            // crawl has moved on.
            pageCommitExecutor.submit(() -> fetchParser.action(fetchParser.parse(url, page)));
            for (NextPageParserA nextPageParser : nextPageParsers) {
                for (String next : nextPageParser.takeNextPages(url, page)) {
                    // Resolves links relative to the current page, e.g. "b.html" found on
                    // ".../x/a.html" becomes ".../x/b.html".
                    String nextUrl = new URL(new URL(url), next).toString();
                    // The duplicate check compares resolved strings by a linear scan.
                    if (!urls.contains(nextUrl)) {
                        urls.add(nextUrl);
                    }
                }
            }
        }
    }

    @Override
    public void close() {
        pageCommitExecutor.shutdown();
    }
}
