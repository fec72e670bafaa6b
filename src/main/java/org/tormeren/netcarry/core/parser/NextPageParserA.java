package org.tormeren.netcarry.core.parser;

import java.util.List;

public abstract class NextPageParserA {
    /**
     * The urls may be relative to the page's url.
     */
    public abstract List<String> takeNextPages(String url, String page);
}
