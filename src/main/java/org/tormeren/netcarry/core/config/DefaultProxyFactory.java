/*
 * Proxy factory whose takeProxy always returns null.
 */
package org.tormeren.netcarry.core.config;

public class DefaultProxyFactory extends ProxyFactoryA {
    @Override
    public ProxyStruct takeProxy() {
        return null;
    }
}
