/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): the filters of a town search.
 */
package cat.gencat.justicia.tme.model.domain.peticions.entrada;

public class PoblacionsInDomainModel {

	private String codiIdioma;
	private String codiIne;
	private String codiLlogaret;
	private String codiComarca;
	private String codiPartitJudicial;
	private String codiProvincia;
	private String indVigencia;

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setCodiIdioma(String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}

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

	public String getIndVigencia() {
		return indVigencia;
	}

	public void setIndVigencia(String indVigencia) {
		this.indVigencia = indVigencia;
	}
}
