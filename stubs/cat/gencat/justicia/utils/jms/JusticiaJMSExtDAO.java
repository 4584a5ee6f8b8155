/*
 * Stand-in for the maker's utility framework (outside code that can't be had): sends a text as a
 * JMS TextMessage over spring-jms, to the queue named by the application, with the message type.
 */
package cat.gencat.justicia.utils.jms;

import org.springframework.jms.core.JmsTemplate;

public class JusticiaJMSExtDAO {

	private final JmsTemplate jmsTemplate;

	public JusticiaJMSExtDAO(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	public void sendJmsMessage(String aplicacio, String tipusMissatge, String text) {
		jmsTemplate.send(aplicacio, sessio -> {
			javax.jms.TextMessage missatge = sessio.createTextMessage(text);
			missatge.setJMSType(tipusMissatge);
			return missatge;
		});
	}
}
