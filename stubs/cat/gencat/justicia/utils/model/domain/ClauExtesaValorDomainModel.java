/*
 * Stand-in for the maker's utility framework (outside code that can't be had): an extended key
 * and its value.
 */
package cat.gencat.justicia.utils.model.domain;

public class ClauExtesaValorDomainModel {

	private final ClauExtesaDomainModel key;
	private final String value;

	public ClauExtesaValorDomainModel(ClauExtesaDomainModel key, String value) {
		this.key = key;
		this.value = value;
	}

	public ClauExtesaDomainModel getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key.getId() + "=" + value;
	}
}
