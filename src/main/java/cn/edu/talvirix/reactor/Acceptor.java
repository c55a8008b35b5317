/*
 * Turns each new input source into an ACCEPT event on the shared selector; the port is only
 * stored.
 */
package cn.edu.talvirix.reactor;

import lombok.AllArgsConstructor;

// 接收新连接, 以ACCEPT事件交给selector; server启动之前加入的连接在队列里等待
@AllArgsConstructor
public class Acceptor {
    private int port;
    private Selector selector;

    public void addNewConnection(InputSource source) {
        selector.addEvent(new Event(EventType.ACCEPT, source));
    }
}
