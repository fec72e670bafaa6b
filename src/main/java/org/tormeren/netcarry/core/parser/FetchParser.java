/*
 * Turns a fetched page into the value its action receives.
 */
package org.tormeren.netcarry.core.parser;

import org.tormeren.netcarry.core.collect.CollectorAction;

public interface FetchParser<T> extends CollectorAction<T> {
    public T parse(String url, String page);
}
