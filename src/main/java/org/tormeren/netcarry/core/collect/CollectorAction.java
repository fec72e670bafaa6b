/*
 * Callback that receives one collected item of type T.
 */
package org.tormeren.netcarry.core.collect;

@FunctionalInterface
public interface CollectorAction<T> {
    public void action(T t);
}
