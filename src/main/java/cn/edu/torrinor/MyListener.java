/*
 * Callback with no arguments that MyFutureListener calls once its task has finished.
 */
package cn.edu.torrinor;

public interface MyListener {
    void call_back();
}
