/*
 * Base type for sources of browser agent strings.
 */
package org.tormeren.netcarry.core.config;

public abstract class AgentFactoryA {
    /**
     * 获取浏览器agent
     */
    public abstract String takeAgent();
}
