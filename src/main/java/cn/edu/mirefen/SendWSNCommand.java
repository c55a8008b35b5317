/*
 * Sends one SOAP 1.1 subscribe request to the WSN core on each call, naming the fixed consumer
 * address and the given topic. Both addresses are set once at construction, and each call builds
 * its own Service and Dispatch, so calls share no client state.
 */
package cn.edu.mirefen;

import java.io.StringReader;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;

// 向WSN core发送SOAP命令, 以sub_address作为消费者
public class SendWSNCommand {
	/**
	 * The core stub uses this as its target namespace too, so the subscribe element sent here
	 * matches the operation it publishes.
	 */
	public static final String WSN_NAMESPACE = "http://wsn-core/";
	private final String subAddress;
	private final String wsnAddress;

	public SendWSNCommand(String subAddress, String wsnAddress) {
		this.subAddress = subAddress;
		this.wsnAddress = wsnAddress;
	}

	// core不可达或返回SOAP fault时抛出WebServiceException
	public void subscribe(String topic) throws Exception {
		// These names only label the port for the dispatch; the request itself goes to wsnAddress.
		QName port = new QName(WSN_NAMESPACE, "WsnCorePort");
		Service service = Service.create(new QName(WSN_NAMESPACE, "WsnCoreService"));
		service.addPort(port, SOAPBinding.SOAP11HTTP_BINDING, wsnAddress);
		// In PAYLOAD mode only the body element below is supplied, and the dispatch wraps it in
		// the SOAP envelope.
		Dispatch<Source> dispatch = service.createDispatch(port, Source.class, Service.Mode.PAYLOAD);
		// invoke waits for the core's reply, which is then discarded.
		dispatch.invoke(new StreamSource(new StringReader("<w:subscribe xmlns:w=\"" + WSN_NAMESPACE
				+ "\"><consumer>" + subAddress + "</consumer><topic>" + topic + "</topic></w:subscribe>")));
	}
}
