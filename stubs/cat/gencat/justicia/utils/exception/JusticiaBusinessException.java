/*
 * Stand-in for the maker's utility framework (outside code that can't be had): the checked
 * business exception that the cache library throws, with a message and a level.
 */
package cat.gencat.justicia.utils.exception;

public class JusticiaBusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	public JusticiaBusinessException(Exception causa, String missatge, String nivell) {
		super(missatge, causa);
	}

	public JusticiaBusinessException(String missatge, String nivell) {
		super(missatge);
	}
}
