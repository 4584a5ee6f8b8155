/*
 * Stand-in for the maker's utility framework (outside code that can't be had): logs the text of
 * an XMLBeans document at debug level.
 */
package cat.gencat.justicia.utils.logger;

import org.apache.xmlbeans.XmlObject;

public final class JusticiaXmlBeansLogger {

	private JusticiaXmlBeansLogger() {
	}

	public static void debug(Class<?> classe, XmlObject document) {
		JusticiaLogger.debug(classe, document == null ? "null" : document.xmlText());
	}
}
