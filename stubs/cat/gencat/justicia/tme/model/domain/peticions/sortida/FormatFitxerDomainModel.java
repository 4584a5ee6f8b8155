/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a file format.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class FormatFitxerDomainModel {

	private String codiFormatFitxer;
	private String extensioFitxer;
	private String descFormatFitxer;
	private String tipusMime;
	private String indSignatura;
	private String indVisualitzable;
	private String indCompressio;
	private String indVigencia;

	public FormatFitxerDomainModel(String codiFormatFitxer, String extensioFitxer, String descFormatFitxer, String tipusMime, String indSignatura, String indVisualitzable, String indCompressio, String indVigencia) {
		this.codiFormatFitxer = codiFormatFitxer;
		this.extensioFitxer = extensioFitxer;
		this.descFormatFitxer = descFormatFitxer;
		this.tipusMime = tipusMime;
		this.indSignatura = indSignatura;
		this.indVisualitzable = indVisualitzable;
		this.indCompressio = indCompressio;
		this.indVigencia = indVigencia;
	}

	public String getCodiFormatFitxer() {
		return codiFormatFitxer;
	}

	public void setCodiFormatFitxer(String codiFormatFitxer) {
		this.codiFormatFitxer = codiFormatFitxer;
	}

	public String getExtensioFitxer() {
		return extensioFitxer;
	}

	public void setExtensioFitxer(String extensioFitxer) {
		this.extensioFitxer = extensioFitxer;
	}

	public String getDescFormatFitxer() {
		return descFormatFitxer;
	}

	public void setDescFormatFitxer(String descFormatFitxer) {
		this.descFormatFitxer = descFormatFitxer;
	}

	public String getTipusMime() {
		return tipusMime;
	}

	public void setTipusMime(String tipusMime) {
		this.tipusMime = tipusMime;
	}

	public String getIndSignatura() {
		return indSignatura;
	}

	public void setIndSignatura(String indSignatura) {
		this.indSignatura = indSignatura;
	}

	public String getIndVisualitzable() {
		return indVisualitzable;
	}

	public void setIndVisualitzable(String indVisualitzable) {
		this.indVisualitzable = indVisualitzable;
	}

	public String getIndCompressio() {
		return indCompressio;
	}

	public void setIndCompressio(String indCompressio) {
		this.indCompressio = indCompressio;
	}

	public String getIndVigencia() {
		return indVigencia;
	}

	public void setIndVigencia(String indVigencia) {
		this.indVigencia = indVigencia;
	}
}
