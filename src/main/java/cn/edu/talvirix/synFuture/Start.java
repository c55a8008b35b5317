/*
 * Demo that subscribes two listeners printing the future's current result, then starts a thread
 * that adds 10 and 66 after ten seconds and completes the future.
 */
package cn.edu.talvirix.synFuture;

public class Start {
    public static void main(String[] args) {
        MyFuture<String> future = new MyFuture<>();

        // 如何将两个listener和future连接在一起
        IFutureListener<String> listener_1 = new IFutureListener<String>() {
            @Override
            public void operationCompleted(IFuture future) throws Exception {
                System.out.println("listener_1 " + future.getNow());
            }
        };

        IFutureListener<String> listener_2 = new IFutureListener<String>() {
            @Override
            public void operationCompleted(IFuture future) throws Exception {
                System.out.println("listener_2 " + future.getNow());
            }
        };

        // Both listeners are registered before the worker thread starts, so both are in place when
        // the task completes.
        future.addListener(listener_1);
        // main returns right after starting the thread, and the worker, a non-daemon thread, keeps
        // the JVM alive until the sum is delivered.
        future.addListener(listener_2);
        // 创建线程并开始执行it
        new Thread(new DelayAdditionTask(10, 66, future)).start();
    }
}
