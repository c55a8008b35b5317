/*
 * Demo that runs a callable on the thread named thread-myCallable; the callable sleeps 100 seconds
 * and returns its thread's name, while main blocks in get and then prints over.
 */
package cn.edu.torrinor;

public class Start {

    public static void main(String[] args) {
        MyCallable<String> myCallable = new MyCallable<>() {
            @Override
            public String call() {
                try {
                    Thread.sleep(100000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs on the worker, so the value is "thread-myCallable".
                return Thread.currentThread().getName();
            }
        };

        // 即使有Listener也不能提供阻塞功能
        MyFutureListener<String> myFuture = new MyFutureListener<>();
        // Must be set before the thread starts, because run calls the callable without checking
        // for null.
        myFuture.setMyCallable(myCallable);
        // 让别的订阅方知道执行完的结果, 这里订阅的是虚假线程的结果
        MyListener listener = new MyListener() {
            @Override
            public void call_back() {
                // 这里不能直接获取主线程的信息
                System.out.println(Thread.currentThread().getName());
            }
        };
        myFuture.addListener(listener);
        new Thread(myFuture, "thread-myCallable").start();
        // Returns once flag is set. The listener runs on the worker after notify, so its print can
        // come before or after over.
        String result = myFuture.get();
        System.out.println("over");

    }

}
