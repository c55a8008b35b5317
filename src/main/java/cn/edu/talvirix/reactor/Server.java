/*
 * Wires one selector into an acceptor, an accept handler and a dispatcher, and registers the
 * ACCEPT and READ handlers. Events only start being handled once start runs the dispatcher on its
 * own thread.
 */
package cn.edu.talvirix.reactor;

public class Server {
    Selector selector = new Selector();
    /**
     * This field is package-private, and ServerTest adds its connections through it.
     */
    Acceptor acceptor;
    Dispatcher dispatcher = new Dispatcher(selector);

    public Server(int port) {
        acceptor = new Acceptor(port, selector);
        dispatcher.registerHandler(EventType.ACCEPT, new AcceptEventHandler(selector));
        dispatcher.registerHandler(EventType.READ, new ReadEventHandler());
    }

    // 启动分发线程, server一直运行
    public void start() {
        // Each call starts another dispatcher thread on the same selector.
        new Thread(dispatcher, "dispatcher").start();
    }
}
