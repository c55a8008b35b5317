/*
 * Drives the reactor end to end. It checks that each connection is logged as ACCEPT and then READ,
 * whether it was added before or after start, and that a select with no timeout blocks until an
 * event arrives.
 */
package cn.edu.talvirix.reactor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ServerTest {

    @Test
    void connectionsAddedBeforeAndAfterStartAreAcceptedThenRead() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        InputSource before = new InputSource();
        InputSource after = new InputSource();
        try {
            // Acceptor only stores the port, so nothing is bound to 80.
            Server server = new Server(80);
            // This is queued before the dispatcher thread exists, so it waits in the selector.
            server.acceptor.addNewConnection(before);
            server.start();
            server.acceptor.addNewConnection(after);
            // Polls up to 500 times at 10 ms, about 5 s in all, until the later source's READ
            // appears.
            for (int i = 0; i < 500 && !out.toString().contains("READ " + after); i++) {
                Thread.sleep(10);
            }
        } finally {
            System.setOut(console);
        }
        String log = out.toString();
        for (InputSource source : new InputSource[] {before, after}) {
            // Lombok's toString ends with a closing parenthesis, so InputSource(id=1) never
            // matches inside InputSource(id=10).
            int accept = log.indexOf("ACCEPT " + source);
            // READ must come after the ACCEPT for the same source, because only the accept handler
            // queues it.
            assertTrue(accept >= 0 && log.indexOf("READ " + source) > accept, log);
        }
    }

    @Test
    void selectWithoutTimeoutWaitsForAnEvent() throws Exception {
        Selector selector = new Selector();
        // Runs select on a pool thread; after 200 ms with nothing queued it must still be waiting.
        CompletableFuture<List<Event>> selected = CompletableFuture.supplyAsync(selector::select);
        Thread.sleep(200);
        assertFalse(selected.isDone());
        Event event = new Event(EventType.READ, new InputSource());
        selector.addEvent(event);
        // Adding the event must release that select with exactly this one event.
        assertEquals(List.of(event), selected.get(5, TimeUnit.SECONDS));
    }
}
