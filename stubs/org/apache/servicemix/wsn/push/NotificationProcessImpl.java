// Stand-in for the WSN push consumer that Sub publishes; the real package is served by no registry.
// The WSN core stand-in (wsncore.WsnCore) pushes each notification through its one operation.
package org.apache.servicemix.wsn.push;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace = NotificationProcessImpl.NAMESPACE)
public class NotificationProcessImpl {
	public static final String NAMESPACE = "http://push.wsn/";

	public void notificationProcess(@WebParam(name = "topic") String topic,
			@WebParam(name = "message") String message) {
		System.out.println(topic + " " + message);
	}
}
