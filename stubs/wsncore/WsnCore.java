// Stand-in for the WSN core server, which cannot be had here. It keeps each subscription
// (consumer address, topic) and pushes each line typed on standard input as "topic message"
// to every consumer subscribed to exactly that topic, through NotificationProcessImpl's operation.
package wsncore;

import java.io.StringReader;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPBinding;

import cn.edu.mirefen.SendWSNCommand;
import org.apache.servicemix.wsn.push.NotificationProcessImpl;

@WebService(targetNamespace = SendWSNCommand.WSN_NAMESPACE)
public class WsnCore {
	private final List<String[]> subscriptions = new CopyOnWriteArrayList<>();

	public void subscribe(@WebParam(name = "consumer") String consumer, @WebParam(name = "topic") String topic) {
		subscriptions.add(new String[] {consumer, topic});
		System.out.println("subscribed " + consumer + " to " + topic);
	}

	@WebMethod(exclude = true)
	public void publish(String topic, String message) {
		QName port = new QName(NotificationProcessImpl.NAMESPACE, "NotificationProcessImplPort");
		for (String[] subscription : subscriptions) {
			if (!subscription[1].equals(topic)) {
				continue;
			}
			try {
				Service service = Service.create(new QName(NotificationProcessImpl.NAMESPACE, "Consumer"));
				service.addPort(port, SOAPBinding.SOAP11HTTP_BINDING, subscription[0]);
				service.createDispatch(port, Source.class, Service.Mode.PAYLOAD).invoke(new StreamSource(
						new StringReader("<p:notificationProcess xmlns:p=\"" + NotificationProcessImpl.NAMESPACE
								+ "\"><topic>" + topic + "</topic><message>" + message + "</message></p:notificationProcess>")));
			} catch (WebServiceException e) {
				e.printStackTrace();
			}
		}
	}

	// args[0]: the address to publish the core at
	public static void main(String[] args) {
		String address = args.length > 0 ? args[0] : "http://localhost:9010/wsn-core";
		WsnCore core = new WsnCore();
		Endpoint.publish(address, core);
		System.out.println("WSN core at " + address);
		Scanner scanner = new Scanner(System.in);
		while (scanner.hasNextLine()) {
			String[] line = scanner.nextLine().trim().split(" ", 2);
			core.publish(line[0], line.length > 1 ? line[1] : "");
		}
	}
}
