/*
 * Callback interface through which a finished task hands its result to each subscriber.
 */
package cn.edu.talvirix.future_listener;

/**
 * 用于接收回调结果
 */
public interface Listener<V> {
    Object result = null;

    void call_back(V msg);         // 回调函数
}
