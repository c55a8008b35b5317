/*
 * Kinds of event a reactor can dispatch: accepting a connection, reading, or writing.
 */
package cn.edu.talvirix.reactor;

public enum EventType {
    ACCEPT,
    READ,
    WRITE
}
