/*
 * Pairs an event type with its input source; Lombok adds the constructor, accessors, equals and
 * toString.
 */
package cn.edu.talvirix.reactor;

import lombok.AllArgsConstructor;
import lombok.Data;

// 一个事件: 事件类型和它所涉及的输入源
@AllArgsConstructor
@Data
public class Event {
    private EventType type;
    private InputSource source;
}
