/*
 * Stand-in for a domain model of the TME service (outside code that can't be had): a document type.
 */
package cat.gencat.justicia.tme.model.domain.peticions.sortida;

public class TipusDocumentDomainModel {

	private String idTipusDocument;
	private String descTipusDocument;
	private String codiTipusDocumentCgpj;
	private String indSignatura;
	private String indPublic;
	private String indVigencia;

	public TipusDocumentDomainModel(String idTipusDocument, String descTipusDocument, String codiTipusDocumentCgpj, String indSignatura, String indPublic, String indVigencia) {
		this.idTipusDocument = idTipusDocument;
		this.descTipusDocument = descTipusDocument;
		this.codiTipusDocumentCgpj = codiTipusDocumentCgpj;
		this.indSignatura = indSignatura;
		this.indPublic = indPublic;
		this.indVigencia = indVigencia;
	}

	public String getIdTipusDocument() {
		return idTipusDocument;
	}

	public void setIdTipusDocument(String idTipusDocument) {
		this.idTipusDocument = idTipusDocument;
	}

	public String getDescTipusDocument() {
		return descTipusDocument;
	}

	public void setDescTipusDocument(String descTipusDocument) {
		this.descTipusDocument = descTipusDocument;
	}

	public String getCodiTipusDocumentCgpj() {
		return codiTipusDocumentCgpj;
	}

	public void setCodiTipusDocumentCgpj(String codiTipusDocumentCgpj) {
		this.codiTipusDocumentCgpj = codiTipusDocumentCgpj;
	}

	public String getIndSignatura() {
		return indSignatura;
	}

	public void setIndSignatura(String indSignatura) {
		this.indSignatura = indSignatura;
	}

	public String getIndPublic() {
		return indPublic;
	}

	public void setIndPublic(String indPublic) {
		this.indPublic = indPublic;
	}

	public String getIndVigencia() {
		return indVigencia;
	}

	public void setIndVigencia(String indVigencia) {
		this.indVigencia = indVigencia;
	}
}
