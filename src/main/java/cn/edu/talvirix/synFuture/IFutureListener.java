/*
 * Callback run once an IFuture completes; it receives that future and may throw any exception.
 */
package cn.edu.talvirix.synFuture;

public interface IFutureListener<V> {
    // 该方法定义了当某一个异步任务执行完成之后需要执行的操作，通常这个方法需要接收一个异步对象作为参数
    void operationCompleted(IFuture future) throws Exception;
}
