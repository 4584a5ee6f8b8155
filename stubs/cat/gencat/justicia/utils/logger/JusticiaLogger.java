/*
 * Stand-in for the maker's utility framework (outside code that can't be had): logs through
 * java.util.logging, debug as FINE, so a caller's logging settings show or hide it.
 */
package cat.gencat.justicia.utils.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JusticiaLogger {

	private JusticiaLogger() {
	}

	public static void debug(Class<?> classe, String missatge) {
		Logger.getLogger(classe.getName()).fine(missatge);
	}

	public static void error(Class<?> classe, Throwable error) {
		Logger.getLogger(classe.getName()).log(Level.SEVERE, String.valueOf(error), error);
	}

	public static void error(Class<?> classe, String missatge) {
		Logger.getLogger(classe.getName()).severe(missatge);
	}
}
