/*
 * Runs one crawl by first configuring log4j with a log directory, then building a PageFetch from
 * the parser, the next-page parsers and the config, and starting it on the seed URLs.
 * Try-with-resources closes the PageFetch when startFetch returns or throws, and logging is set up
 * before any fetching begins.
 */
package org.tormeren.netcarry.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.tormeren.netcarry.core.config.NetCarryConfig;
import org.tormeren.netcarry.core.parser.FetchParser;
import org.tormeren.netcarry.core.parser.NextPageParserA;

public class PageFetchExecutor<T> {

    public void execute(String log4jPath, List<String> beginCarryUrls, NetCarryConfig netCarryConfig, FetchParser<T> fetchParser, NextPageParserA[] nextPageParsers) throws IOException {
        initLog4j(log4jPath);
        try (PageFetch<T> carryFetch = new PageFetch<>(fetchParser, nextPageParsers, netCarryConfig)) {
            carryFetch.startFetch(beginCarryUrls);
        }
    }

    public void initLog4j(String log4jPath) {
        File fold = new File(log4jPath);
        if(!fold.exists()){
            fold.mkdirs();
        }
        // Loads log4j.properties from the classpath and sets log4j.file.dir to the given path
        // before configuring; a missing resource or a load error is rethrown unchecked.
        try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("log4j.properties")) {
            Properties prop = new Properties();
            prop.load(in);
            prop.setProperty("log4j.file.dir", log4jPath);
            PropertyConfigurator.configure(prop);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
