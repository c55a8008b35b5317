/*
 * Publishes a notification endpoint at a host and port read from standard input, then subscribes
 * it to the "all:Test2" topic at the core service.
 */
package cn.edu.mirefen;

import java.util.Scanner;

import javax.xml.ws.Endpoint;

import org.apache.servicemix.wsn.push.NotificationProcessImpl;

public class Sub {
	public static final String SUB_ADDRESS = "http://%s:%d/wsn-subscribe";
	/**
	 * Set the wsn.address system property to override this default.
	 */
	public static final String WSN_ADDRESS = System.getProperty("wsn.address", "http://10.108.166.14:9010/wsn-core");
	public static void subscribe(String host, int port) {
		String sub_address = String.format(SUB_ADDRESS, host, port);
		SendWSNCommand wsn = new SendWSNCommand(sub_address, WSN_ADDRESS);
		// Published first so the endpoint is already listening before the core can send
		// notifications.
		Endpoint.publish(sub_address, new NotificationProcessImpl());
		try {
			wsn.subscribe("all:Test2");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		System.out.println("");
		Scanner scanner = new Scanner(System.in);
		String host = scanner.next();
		int port = scanner.nextInt();
		subscribe(host, port);
	}
}
