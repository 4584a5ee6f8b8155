/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a professional association.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class CollegiProfessionalDomainModel {

	private Integer idEntitatExterna;
	private String codiTipusEntitatExterna;
	private String nomEntitatExterna;
	private String nomCurtEntitatExterna;
	private String codiCollegi;

	public CollegiProfessionalDomainModel() {
	}

	public CollegiProfessionalDomainModel(Integer idEntitatExterna, String codiTipusEntitatExterna, String nomEntitatExterna, String nomCurtEntitatExterna, String codiCollegi) {
		this.idEntitatExterna = idEntitatExterna;
		this.codiTipusEntitatExterna = codiTipusEntitatExterna;
		this.nomEntitatExterna = nomEntitatExterna;
		this.nomCurtEntitatExterna = nomCurtEntitatExterna;
		this.codiCollegi = codiCollegi;
	}

	public Integer getIdEntitatExterna() {
		return idEntitatExterna;
	}

	public void setIdEntitatExterna(Integer idEntitatExterna) {
		this.idEntitatExterna = idEntitatExterna;
	}

	public String getCodiTipusEntitatExterna() {
		return codiTipusEntitatExterna;
	}

	public void setCodiTipusEntitatExterna(String codiTipusEntitatExterna) {
		this.codiTipusEntitatExterna = codiTipusEntitatExterna;
	}

	public String getNomEntitatExterna() {
		return nomEntitatExterna;
	}

	public void setNomEntitatExterna(String nomEntitatExterna) {
		this.nomEntitatExterna = nomEntitatExterna;
	}

	public String getNomCurtEntitatExterna() {
		return nomCurtEntitatExterna;
	}

	public void setNomCurtEntitatExterna(String nomCurtEntitatExterna) {
		this.nomCurtEntitatExterna = nomCurtEntitatExterna;
	}

	public String getCodiCollegi() {
		return codiCollegi;
	}

	public void setCodiCollegi(String codiCollegi) {
		this.codiCollegi = codiCollegi;
	}
}
