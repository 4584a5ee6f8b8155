/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): the filters of a unit search.
 */
package cat.gencat.justicia.tme.model.domain.peticions.entrada;

public class UnitatDetallInDomainModel {

	private Long idUnitat;
	private String codiIdioma;
	private String codiTipusAmbitTerritorial;
	private String codiAmbitTerritorial;
	private String codiTipusUnitat;

	public Long getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Long idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setCodiIdioma(String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}

	public String getCodiTipusAmbitTerritorial() {
		return codiTipusAmbitTerritorial;
	}

	public void setCodiTipusAmbitTerritorial(String codiTipusAmbitTerritorial) {
		this.codiTipusAmbitTerritorial = codiTipusAmbitTerritorial;
	}

	public String getCodiAmbitTerritorial() {
		return codiAmbitTerritorial;
	}

	public void setCodiAmbitTerritorial(String codiAmbitTerritorial) {
		this.codiAmbitTerritorial = codiAmbitTerritorial;
	}

	public String getCodiTipusUnitat() {
		return codiTipusUnitat;
	}

	public void setCodiTipusUnitat(String codiTipusUnitat) {
		this.codiTipusUnitat = codiTipusUnitat;
	}
}
