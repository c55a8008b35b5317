/*
 * Runs the stub WSN core on a free local port and lets Sub subscribe through it. It then publishes
 * on two topics and checks, from captured standard output, that only the all:Test2 notification
 * reached the consumer.
 */
package cn.edu.mirefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.Test;

import wsncore.WsnCore;

class SubTest {

    /**
     * Port 0 lets the system pick a free port; the socket is closed so that number can be used
     * again.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    void subReceivesNotificationsOnItsTopicOnly() throws Exception {
        String coreAddress = "http://localhost:" + freePort() + "/wsn-core";
        // Read by Sub when it is first loaded, below.
        System.setProperty("wsn.address", coreAddress);
        WsnCore core = new WsnCore();
        Endpoint.publish(coreAddress, core);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The stream autoflushes, so the consumer's printed notification lands in out.
        System.setOut(new PrintStream(out, true));
        try {
            Sub.subscribe("localhost", freePort());
            // publish returns only after each matching consumer has replied, so the output is
            // complete before the asserts run.
            core.publish("other", "hi");
            core.publish("all:Test2", "hello");
        } finally {
            System.setOut(console);
        }
        // The consumer stub prints the topic and the message separated by one space.
        assertTrue(out.toString().contains("all:Test2 hello"), out.toString());
        assertFalse(out.toString().contains("other hi"), out.toString());
    }
}
