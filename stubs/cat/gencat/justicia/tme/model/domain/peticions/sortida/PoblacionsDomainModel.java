/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a town.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class PoblacionsDomainModel {

	private String codiIne;
	private String codiLlogaret;
	private String codiComarca;
	private String codiPartitJudicial;
	private String codiProvincia;
	private String indCodiCat;
	private String indVigencia;
	private String indVigenciaIdioma;
	private String nomMunicipi;
	private String nomTerritorial;

	public String getCodiIne() {
		return codiIne;
	}

	public void setCodiIne(String codiIne) {
		this.codiIne = codiIne;
	}

	public String getCodiLlogaret() {
		return codiLlogaret;
	}

	public void setCodiLlogaret(String codiLlogaret) {
		this.codiLlogaret = codiLlogaret;
	}

	public String getCodiComarca() {
		return codiComarca;
	}

	public void setCodiComarca(String codiComarca) {
		this.codiComarca = codiComarca;
	}

	public String getCodiPartitJudicial() {
		return codiPartitJudicial;
	}

	public void setCodiPartitJudicial(String codiPartitJudicial) {
		this.codiPartitJudicial = codiPartitJudicial;
	}

	public String getCodiProvincia() {
		return codiProvincia;
	}

	public void setCodiProvincia(String codiProvincia) {
		this.codiProvincia = codiProvincia;
	}

	public String getIndCodiCat() {
		return indCodiCat;
	}

	public void setIndCodiCat(String indCodiCat) {
		this.indCodiCat = indCodiCat;
	}

	public String getIndVigencia() {
		return indVigencia;
	}

	public void setIndVigencia(String indVigencia) {
		this.indVigencia = indVigencia;
	}

	public String getIndVigenciaIdioma() {
		return indVigenciaIdioma;
	}

	public void setIndVigenciaIdioma(String indVigenciaIdioma) {
		this.indVigenciaIdioma = indVigenciaIdioma;
	}

	public String getNomMunicipi() {
		return nomMunicipi;
	}

	public void setNomMunicipi(String nomMunicipi) {
		this.nomMunicipi = nomMunicipi;
	}

	public String getNomTerritorial() {
		return nomTerritorial;
	}

	public void setNomTerritorial(String nomTerritorial) {
		this.nomTerritorial = nomTerritorial;
	}
}
