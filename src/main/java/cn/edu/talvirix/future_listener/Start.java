/*
 * Demo that runs a ten-second callable returning 102 on a new thread while main blocks in get,
 * then prints which thread ran the listener and which thread ran main.
 */
package cn.edu.talvirix.future_listener;

import java.util.concurrent.ExecutionException;

public class Start {
    public static void main(String[] args) {
        Listener<Integer> listener_1 = new Listener<>() {
            @Override
            public void call_back(Integer msg) {
                System.out.println(Thread.currentThread().getName());
            }
        };
        Listener<Integer> listener_2 = new Listener<>() {
            @Override
            public void call_back(Integer msg) {
                System.out.println(Thread.currentThread().getName());
            }
        };
        MyFuture<Integer> myFuture = new MyFuture<Integer>(() -> {
            Thread.sleep(10000);
            return 102;
        });

        // Must happen before start, because run walks the list only once, after the task finishes.
        myFuture.addListener(listener_2);
        new Thread(myFuture).start();

        // get()会阻塞主线程，直到任务执行完成
        try {
            Integer result = myFuture.get();
            // FutureTask marks the task done inside super.run, before the listener loop starts, so
            // this line and the listener's print can appear in either order.
            System.out.println(Thread.currentThread().getName());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
}
