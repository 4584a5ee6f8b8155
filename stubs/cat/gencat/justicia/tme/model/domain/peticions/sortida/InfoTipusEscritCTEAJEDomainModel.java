/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a CTEAJE document type.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class InfoTipusEscritCTEAJEDomainModel {

	private String tipusEscrit;
	private String descTipusEscrit;
	private String codiAmbitJuris;
	private String indVigencia;

	public InfoTipusEscritCTEAJEDomainModel(String tipusEscrit, String descTipusEscrit, String codiAmbitJuris, String indVigencia) {
		this.tipusEscrit = tipusEscrit;
		this.descTipusEscrit = descTipusEscrit;
		this.codiAmbitJuris = codiAmbitJuris;
		this.indVigencia = indVigencia;
	}

	public String getTipusEscrit() {
		return tipusEscrit;
	}

	public void setTipusEscrit(String tipusEscrit) {
		this.tipusEscrit = tipusEscrit;
	}

	public String getDescTipusEscrit() {
		return descTipusEscrit;
	}

	public void setDescTipusEscrit(String descTipusEscrit) {
		this.descTipusEscrit = descTipusEscrit;
	}

	public String getCodiAmbitJuris() {
		return codiAmbitJuris;
	}

	public void setCodiAmbitJuris(String codiAmbitJuris) {
		this.codiAmbitJuris = codiAmbitJuris;
	}

	public String getIndVigencia() {
		return indVigencia;
	}

	public void setIndVigencia(String indVigencia) {
		this.indVigencia = indVigencia;
	}
}
