/*
 * Stand-in for the maker's utility framework (outside code that can't be had): an extended key,
 * the id and an extra text to filter by.
 */
package cat.gencat.justicia.utils.model.domain;

public class ClauExtesaDomainModel {

	private String id;
	private String filtreExtra;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFiltreExtra() {
		return filtreExtra;
	}

	public void setFiltreExtra(String filtreExtra) {
		this.filtreExtra = filtreExtra;
	}
}
