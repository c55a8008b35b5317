/*
 * Only logs the source the dispatcher set before the call; nothing is read from it.
 */
package cn.edu.talvirix.reactor;

// 读取输入源
public class ReadEventHandler extends EventHandler {
    @Override
    public void handle(Event event) {
        System.out.println("READ " + getInputSource());
    }
}
