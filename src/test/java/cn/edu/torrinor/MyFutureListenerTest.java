/*
 * Checks that MyFutureListener runs its callable on the thread it is started on, that get hands
 * back that result, and that the listener runs on that same thread.
 */
package cn.edu.torrinor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class MyFutureListenerTest {

    @Test
    void getBlocksForTheResultAndListenerRunsOnTheTaskThread() throws Exception {
        MyFutureListener<String> future = new MyFutureListener<>();
        future.setMyCallable(() -> Thread.currentThread().getName());
        List<String> heard = new CopyOnWriteArrayList<>();
        future.addListener(() -> heard.add(Thread.currentThread().getName()));
        Thread thread = new Thread(future, "thread-myCallable");
        thread.start();
        assertEquals("thread-myCallable", future.get());
        // Joined before heard is read, in case the listener finishes after get returns.
        thread.join();
        assertEquals(List.of("thread-myCallable"), heard);
    }
}
