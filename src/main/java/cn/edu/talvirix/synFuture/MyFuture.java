/*
 * Completes at most once through the private complete method, either with a result from setSuccess
 * or with a CancellationException from cancel. The state is written under the object's lock, which
 * wakes threads blocked in await or get. Listeners then run on the completing thread, outside the
 * lock. The fields are volatile so the non-blocking getters can read them without the lock.
 */
package cn.edu.talvirix.synFuture;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MyFuture<V> implements IFuture<V> {

    /**
     * Copy-on-write, so listeners can be added or removed while complete iterates; a listener
     * added after completion is never called.
     */
    private final List<IFutureListener<V>> listenerList = new CopyOnWriteArrayList<>();
    private volatile Object result;
    private volatile Throwable cause;
    private volatile boolean done;

    @Override
    public IFuture<V> setSuccess(Object result) {
        complete(result, null);
        return this;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is not used; this returns false when the future is already done.
        return complete(null, new CancellationException("cancelled before completion"));
    }

    // 只完成一次: 先唤醒所有等待的线程, 再在调用线程上执行listener
    private boolean complete(Object result, Throwable cause) {
        // The done check and the writes share one lock, so only one of several racing completions
        // wins.
        synchronized (this) {
            if (done) {
                return false;
            }
            this.result = result;
            this.cause = cause;
            done = true;
            // Waiters are woken before listeners run, so get can return before any listener has
            // finished.
            this.notifyAll();
        }
        for (IFutureListener<V> listener : listenerList) {
            try {
                listener.operationCompleted(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public boolean isSuccess() {
        return done && cause == null;
    }

    @Override
    public boolean isCancelled() {
        // Only cancel ever sets a non-null cause, so this is true exactly after a successful
        // cancel.
        return cause instanceof CancellationException;
    }

    @Override
    public Throwable cause() {
        return cause;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getNow() {
        // Returns null until the future is done; the cast is unchecked, so a result of the wrong
        // type fails only where the caller uses it as V.
        return (V) result;
    }

    private V report() {
        // A cancelled future rethrows its stored exception; otherwise the result, which may be
        // null, is returned.
        if (isCancelled()) {
            throw (CancellationException) cause;
        }
        return getNow();
    }

    @Override
    public synchronized IFuture<V> await() throws InterruptedException {
        // Loops because wait can return without a notify; wait releases the lock so complete can
        // enter.
        while (!done) {
            this.wait();
        }
        return this;
    }

    @Override
    public V get() throws InterruptedException {
        await();
        return report();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Example: a timeout of 10 ms gives a deadline 10,000,000 ns ahead. Each wakeup recomputes
        // the time left and throws once it reaches zero, so a zero timeout on an unfinished future
        // throws at once.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    @Override
    public IFuture<V> addListener(IFutureListener<V> listener) {
        listenerList.add(listener);
        return this;
    }

    @Override
    public IFuture<V> removeListener(IFutureListener<V> listener) {
        listenerList.remove(listener);
        return this;
    }
}
