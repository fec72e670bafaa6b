/*
 * Host and port of the HTTP proxy for one request.
 */
package org.tormeren.netcarry.core.config;

public class ProxyStruct {
    public String host;
    public int port;
}
