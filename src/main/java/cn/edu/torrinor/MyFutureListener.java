/*
 * Adds subscribers to MyFuture: once the base run has stored the result and woken a waiter, each
 * MyListener is called in the order it was added, on the thread that ran the task.
 */
package cn.edu.torrinor;

import java.util.LinkedList;
import java.util.List;

public class MyFutureListener<V> extends MyFuture<V> {

    // 可以有多个任务订阅
    List<MyListener> listenerList;

    public MyFutureListener() {
        listenerList = new LinkedList<>();
    }

    @Override
    public void run() {
        // get in another thread can return before the listeners below are called.
        super.run();
        // 执行完了再关心一下其他订阅者
        call_others();
    }

    // 用于通知订阅者
    public void call_others() {
        for (MyListener listener : listenerList) {
            listener.call_back();
        }
    }

    public void addListener(MyListener listener) {
        listenerList.add(listener);
    }

}
