/*
 * Demo that builds a server on port 80, gives its acceptor one new input source, and then starts
 * the server.
 */
package cn.edu.talvirix.reactor;

public class Start {
    public static void main(String[] args) {
        Server server = new Server(80);

        Acceptor acceptor = server.acceptor;
        acceptor.addNewConnection(new InputSource());
        System.out.println("add new input");
        server.start();
    }
}
