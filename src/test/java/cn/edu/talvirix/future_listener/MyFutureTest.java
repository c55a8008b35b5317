/*
 * Runs a MyFuture built from a task on its own thread and checks what get returns and what the
 * listener receives, both for a value and for a thrown exception.
 */
package cn.edu.talvirix.future_listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

class MyFutureTest {
    /**
     * Collects what the listener is given; the list is synchronized because the future runs on
     * another thread.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());

    private MyFuture<Integer> runOnThread(MyFuture<Integer> future) throws InterruptedException {
        future.addListener(heard::add);
        // The future is itself the Runnable, and joining the thread means it has finished before
        // the asserts run.
        Thread thread = new Thread(future);
        thread.start();
        thread.join();
        return future;
    }

    @Test
    void listenerReceivesTheResult() throws Exception {
        assertEquals(102, runOnThread(new MyFuture<Integer>(() -> 102)).get());
        assertEquals(List.of(102), heard);
    }

    @Test
    void listenerReceivesNullWhenTheTaskThrew() throws Exception {
        MyFuture<Integer> future = runOnThread(new MyFuture<Integer>(() -> {
            throw new IllegalStateException("task failed");
        }));
        assertThrows(ExecutionException.class, future::get);
        // Arrays.asList is used because List.of rejects null elements; a failed task is expected
        // to hand the listener null.
        assertEquals(Arrays.asList((Object) null), heard);
    }
}
