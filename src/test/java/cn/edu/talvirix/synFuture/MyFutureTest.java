/*
 * Checks that a result set from another thread reaches get and every listener, and that a removed
 * listener is never called. It also checks that a timed get times out and that cancel works only
 * before completion.
 */
package cn.edu.talvirix.synFuture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.Test;

class MyFutureTest {
    /**
     * Copy-on-write because the listeners append from the thread that completes the future.
     */
    private final List<Object> heard = new CopyOnWriteArrayList<>();

    @Test
    void additionTaskCompletesTheFutureForBothListeners() throws Exception {
        MyFuture<Integer> future = new MyFuture<>();
        future.addListener(f -> heard.add(f.getNow()));
        future.addListener(f -> heard.add(f.getNow()));
        Thread thread = new Thread(new DelayAdditionTask(10, 66, future));
        thread.start();
        // 10 plus 66 gives 76.
        assertEquals(76, future.get());
        // get can return as soon as waiters are woken, before the listeners run on the completing
        // thread, so that thread is joined before heard is checked.
        thread.join();
        assertEquals(List.of(76, 76), heard);
    }

    @Test
    void removedListenerTimeoutAndCancel() throws Exception {
        MyFuture<Integer> future = new MyFuture<>();
        IFutureListener<Integer> removed = f -> heard.add("removed");
        // Each call returns the same future, and removal matches the same lambda instance.
        future.addListener(f -> heard.add("kept")).addListener(removed).removeListener(removed);
        assertThrows(TimeoutException.class, () -> future.get(10, TimeUnit.MILLISECONDS));

        // Listeners run inside cancel on this thread, so heard is final once cancel returns.
        assertTrue(future.cancel(false));
        assertThrows(CancellationException.class, future::get);
        assertEquals(List.of("kept"), heard);

        MyFuture<Integer> done = new MyFuture<>();
        done.setSuccess(1);
        // The future is already completed, so cancel returns false and the value stays 1.
        assertFalse(done.cancel(false));
        assertEquals(1, done.get());
    }
}
