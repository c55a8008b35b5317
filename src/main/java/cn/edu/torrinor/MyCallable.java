/*
 * Task that returns a value without throwing checked exceptions; MyFuture calls it to produce its
 * result.
 */
package cn.edu.torrinor;

public interface MyCallable<V> {
    V call();
}
