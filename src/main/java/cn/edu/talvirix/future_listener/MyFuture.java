/*
 * Extends FutureTask so that once the wrapped callable finishes on the thread calling run, every
 * registered listener is called on that same thread with the result.
 */
package cn.edu.talvirix.future_listener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class MyFuture<V> extends FutureTask<V> {

    List<Listener> listenerList;

    public MyFuture(Callable callable) {
        super(callable);
        listenerList = new LinkedList<>();
    }

    public void addListener(Listener listener) {
        listenerList.add(listener);
    }

    @Override
    public void run() {
        super.run();
        // Stays null if get throws, for example when the callable failed, and the listeners are
        // then still called with null.
        V result = null;
        try {
            // Does not block, because super.run has already completed the task before this line.
            result = get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        for (Listener listener : listenerList) {
            listener.call_back(result);
        }
    }
}
