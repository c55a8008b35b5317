/*
 * Event selector backed by a queue: addEvent enqueues an event and wakes one waiting caller, while
 * select blocks while the queue is empty and then drains all queued events into a new list. The
 * queue handles concurrent adds and drains, and the lock object only coordinates waiting and
 * waking.
 */
package cn.edu.talvirix.reactor;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import lombok.Data;

@Data
public class Selector {

    private BlockingQueue<Event> eventQueue;
    private Object lock;

    public Selector() {
        eventQueue = new LinkedBlockingQueue<>();
        lock = new Object();
    }

    public List<Event> select() {
        return select(0);
    }

    // 获取事件列表时阻塞
    List<Event> select(long timeout) {
        // Timeout 0, as select() passes, waits until an event is added.
        if (timeout >= 0 && eventQueue.isEmpty()) {
            synchronized (lock) {
                // Checked again under the lock because an event may have been offered between the
                // outer check and taking the lock. Without this check, that event's notify could
                // be missed and the wait with timeout 0 would never end.
                if (eventQueue.isEmpty()) {
                    try {
                        // Returns after a timeout or a spurious wakeup as well, so the caller can
                        // get an empty list.
                        lock.wait(timeout);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached directly, with no waiting, when the timeout is negative or the queue already
        // holds events.
        List<Event> events = new LinkedList<>();
        eventQueue.drainTo(events);
        return events;
    }

    public void addEvent(Event e) {
        boolean success = eventQueue.offer(e);
        if (success) {
            synchronized (lock) {
                // Wakes only one waiter, so any other threads in select keep waiting.
                lock.notify();
            }
        }
    }
}
