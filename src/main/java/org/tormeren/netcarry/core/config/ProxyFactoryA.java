/*
 * Gives each request a proxy; null means connect directly.
 */
package org.tormeren.netcarry.core.config;

public abstract class ProxyFactoryA {
    public abstract ProxyStruct takeProxy();
}
