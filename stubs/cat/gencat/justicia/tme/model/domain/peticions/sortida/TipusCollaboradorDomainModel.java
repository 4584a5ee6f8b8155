/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a collaborator type.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class TipusCollaboradorDomainModel {

	private String codiTipusCol;
	private String codiTipColRel;
	private String codiTipusIdent;
	private String formatIdentif;
	private String formatUsuVirtual;
	private String indLlistaTancada;
	private String indLlistats;
	private String indPerfilIAP;
	private String indUnicInterv;
	private String nomTipusCol;
	private String indColectiu;

	public String getCodiTipusCol() {
		return codiTipusCol;
	}

	public void setCodiTipusCol(String codiTipusCol) {
		this.codiTipusCol = codiTipusCol;
	}

	public String getCodiTipColRel() {
		return codiTipColRel;
	}

	public void setCodiTipColRel(String codiTipColRel) {
		this.codiTipColRel = codiTipColRel;
	}

	public String getCodiTipusIdent() {
		return codiTipusIdent;
	}

	public void setCodiTipusIdent(String codiTipusIdent) {
		this.codiTipusIdent = codiTipusIdent;
	}

	public String getFormatIdentif() {
		return formatIdentif;
	}

	public void setFormatIdentif(String formatIdentif) {
		this.formatIdentif = formatIdentif;
	}

	public String getFormatUsuVirtual() {
		return formatUsuVirtual;
	}

	public void setFormatUsuVirtual(String formatUsuVirtual) {
		this.formatUsuVirtual = formatUsuVirtual;
	}

	public String getIndLlistaTancada() {
		return indLlistaTancada;
	}

	public void setIndLlistaTancada(String indLlistaTancada) {
		this.indLlistaTancada = indLlistaTancada;
	}

	public String getIndLlistats() {
		return indLlistats;
	}

	public void setIndLlistats(String indLlistats) {
		this.indLlistats = indLlistats;
	}

	public String getIndPerfilIAP() {
		return indPerfilIAP;
	}

	public void setIndPerfilIAP(String indPerfilIAP) {
		this.indPerfilIAP = indPerfilIAP;
	}

	public String getIndUnicInterv() {
		return indUnicInterv;
	}

	public void setIndUnicInterv(String indUnicInterv) {
		this.indUnicInterv = indUnicInterv;
	}

	public String getNomTipusCol() {
		return nomTipusCol;
	}

	public void setNomTipusCol(String nomTipusCol) {
		this.nomTipusCol = nomTipusCol;
	}

	public String getIndColectiu() {
		return indColectiu;
	}

	public void setIndColectiu(String indColectiu) {
		this.indColectiu = indColectiu;
	}
}
