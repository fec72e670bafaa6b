/*
 * Crawl settings; a null agentFactory leaves User-Agent unset.
 */
package org.tormeren.netcarry.core.config;

public class NetCarryConfig {
    public int commitPoolSize = 8;
    public AgentFactoryA agentFactory;
    public ProxyFactoryA proxyFactory = new DefaultProxyFactory();
}
