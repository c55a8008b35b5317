/*
 * Each instance takes the next id from a counter shared by all instances, starting at 1; Lombok's
 * toString, for example InputSource(id=1), is what the handlers log.
 */
package cn.edu.talvirix.reactor;

import java.util.concurrent.atomic.AtomicInteger;

import lombok.Data;

// 一个连接的输入源, 以编号区分不同的连接
@Data
public class InputSource {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private final int id = COUNT.incrementAndGet();
}
