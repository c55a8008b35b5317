/*
 * Runs forever on its own thread, polling the selector and routing each event by its type to the
 * one handler that registerHandler put in the map.
 */
package cn.edu.talvirix.reactor;

import java.util.EnumMap;
import java.util.Map;

// 从selector取出事件, 交给为该事件类型注册的handler
public class Dispatcher implements Runnable {
    private final Selector selector;
    /**
     * Each type has one handler, and registering a type again replaces the old handler.
     */
    private final Map<EventType, EventHandler> handlers = new EnumMap<>(EventType.class);

    public Dispatcher(Selector selector) {
        this.selector = selector;
    }

    public void registerHandler(EventType type, EventHandler handler) {
        handlers.put(type, handler);
    }

    @Override
    public void run() {
        while (true) {
            // 队列为空时最多等待1秒, 而不是空转
            for (Event event : selector.select(1000)) {
                // Events whose type has no handler are dropped.
                EventHandler handler = handlers.get(event.getType());
                if (handler != null) {
                    // One handler instance serves every event of its type, so its source must be
                    // set just before each call.
                    handler.setInputSource(event.getSource());
                    handler.handle(event);
                }
            }
        }
    }
}
