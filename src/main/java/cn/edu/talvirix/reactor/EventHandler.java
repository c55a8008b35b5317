/*
 * Base class for reactor handlers: a subclass implements handle for a dispatched Event and can use
 * the InputSource assigned to it.
 */
package cn.edu.talvirix.reactor;

import lombok.Data;

@Data
public abstract class EventHandler {

    public abstract void handle(Event event);

    public InputSource getInputSource() {
        return inputSource;
    }

    public void setInputSource(InputSource inputSource) {
        this.inputSource = inputSource;
    }

    private InputSource inputSource;
}
