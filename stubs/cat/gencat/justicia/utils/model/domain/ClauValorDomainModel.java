/*
 * Stand-in for the maker's utility framework (outside code that can't be had): a key and its
 * value.
 */
package cat.gencat.justicia.utils.model.domain;

public class ClauValorDomainModel {

	private String key;
	private String value;

	public ClauValorDomainModel() {
	}

	public ClauValorDomainModel(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
