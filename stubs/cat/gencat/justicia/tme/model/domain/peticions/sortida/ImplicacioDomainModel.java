/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a party's involvement.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class ImplicacioDomainModel {

	private String codiImplicacio;
	private String descImplicacio;
	private String codiAmbitJuris;
	private String codiTipusUnitat;

	public ImplicacioDomainModel(String codiImplicacio, String descImplicacio, String codiAmbitJuris, String codiTipusUnitat) {
		this.codiImplicacio = codiImplicacio;
		this.descImplicacio = descImplicacio;
		this.codiAmbitJuris = codiAmbitJuris;
		this.codiTipusUnitat = codiTipusUnitat;
	}

	public String getCodiImplicacio() {
		return codiImplicacio;
	}

	public void setCodiImplicacio(String codiImplicacio) {
		this.codiImplicacio = codiImplicacio;
	}

	public String getDescImplicacio() {
		return descImplicacio;
	}

	public void setDescImplicacio(String descImplicacio) {
		this.descImplicacio = descImplicacio;
	}

	public String getCodiAmbitJuris() {
		return codiAmbitJuris;
	}

	public void setCodiAmbitJuris(String codiAmbitJuris) {
		this.codiAmbitJuris = codiAmbitJuris;
	}

	public String getCodiTipusUnitat() {
		return codiTipusUnitat;
	}

	public void setCodiTipusUnitat(String codiTipusUnitat) {
		this.codiTipusUnitat = codiTipusUnitat;
	}
}
