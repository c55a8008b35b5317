/*
 * Extends java.util.concurrent.Future with completion hooks: the asynchronous code reports its
 * result through setSuccess, and callers can block with await, poll with getNow, or register
 * listeners to run once the task completes.
 */
package cn.edu.talvirix.synFuture;

import java.util.concurrent.Future;

public interface IFuture<V> extends Future<V> {
    boolean isSuccess();                            // 判断异步任务是否执行成功

    V getNow();                                     // 获取当前的执行结果，不管是否执行完成

    Throwable cause();                              // 得到失败原因

    IFuture<V> await() throws InterruptedException; // 阻塞到异步任务完成再返回

    // 设置某个异步任务完成后应该执行的回调
    IFuture<V> addListener(IFutureListener<V> listener);

    // 删除之前订阅的任务
    IFuture<V> removeListener(IFutureListener<V> listener);

    // 这个方法是提供给异步代码执行完调用的方法(比如上面例子中的完成加法的方法)
    IFuture<V> setSuccess(Object result);
}
