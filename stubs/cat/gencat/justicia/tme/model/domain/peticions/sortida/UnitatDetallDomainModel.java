/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): the detail of a unit.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class UnitatDetallDomainModel {

	private Integer idUnitat;
	private String descUnitat;
	private String descCurta;
	private String codiAmbitTerritorial;
	private String codiTipusAmbitTerritorial;
	private String codiTipusUnitat;
	private String codi_cgpj;

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getDescUnitat() {
		return descUnitat;
	}

	public void setDescUnitat(String descUnitat) {
		this.descUnitat = descUnitat;
	}

	public String getDescCurta() {
		return descCurta;
	}

	public void setDescCurta(String descCurta) {
		this.descCurta = descCurta;
	}

	public String getCodiAmbitTerritorial() {
		return codiAmbitTerritorial;
	}

	public void setCodiAmbitTerritorial(String codiAmbitTerritorial) {
		this.codiAmbitTerritorial = codiAmbitTerritorial;
	}

	public String getCodiTipusAmbitTerritorial() {
		return codiTipusAmbitTerritorial;
	}

	public void setCodiTipusAmbitTerritorial(String codiTipusAmbitTerritorial) {
		this.codiTipusAmbitTerritorial = codiTipusAmbitTerritorial;
	}

	public String getCodiTipusUnitat() {
		return codiTipusUnitat;
	}

	public void setCodiTipusUnitat(String codiTipusUnitat) {
		this.codiTipusUnitat = codiTipusUnitat;
	}

	public String getCodi_cgpj() {
		return codi_cgpj;
	}

	public void setCodi_cgpj(String codi_cgpj) {
		this.codi_cgpj = codi_cgpj;
	}
}
