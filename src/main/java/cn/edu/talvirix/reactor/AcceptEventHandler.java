/*
 * Handles an ACCEPT by logging the source the dispatcher set on this handler, then queuing a READ
 * for that same source.
 */
package cn.edu.talvirix.reactor;

// 接受连接, 然后为同一个输入源加入READ事件
public class AcceptEventHandler extends EventHandler {
    private final Selector selector;

    public AcceptEventHandler(Selector selector) {
        this.selector = selector;
    }

    @Override
    public void handle(Event event) {
        System.out.println("ACCEPT " + getInputSource());
        // This READ goes onto the same selector, so a later select of the dispatcher loop handles
        // it.
        selector.addEvent(new Event(EventType.READ, getInputSource()));
    }
}
