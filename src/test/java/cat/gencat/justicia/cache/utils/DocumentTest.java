/*
 * Checks file formats, listed in detail and found by extension, and document types, found by id or
 * by id within a jurisdiction scope, each under its own language code.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.TipusDocumentDomainModel;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DocumentTest extends ContextTaulesMestres {

	@Test
	void formatsFitxerLlistaIDetallPerExtensio() {
		bd.update("INSERT INTO FORMAT_FITXER (CODI_FORMAT_FITXER, CODI_IDIOMA, EXTENSIO_FITXER, DESC_FORMAT_FITXER, TIPUS_MIME, IND_SIGNATURA,"
				+ " IND_VISUALITZABLE, IND_COMPRESSIO) VALUES ('A_ZIP', 'dk', 'zip', 'Fitxer comprimit', 'application/zip', 'N', 'N', 'S'),"
				+ " ('A_XSG', 'dk', 'xsig', 'Signatura XML', 'text/xml', 'S', 'N', 'N')");

		// The list is ordered by code, A_XSG before A_ZIP, and the last field, IND_VIGENCIA, reads
		// S though the insert leaves it out.
		assertEquals("[A_XSG|xsig|Signatura XML|text/xml|S|N|N|S, A_ZIP|zip|Fitxer comprimit|application/zip|N|N|S|S]",
				cache.llistaFormatFitxerDetall("dk").stream().map(f -> f.getCodiFormatFitxer() + "|" + f.getExtensioFitxer() + "|"
						+ f.getDescFormatFitxer() + "|" + f.getTipusMime() + "|" + f.getIndSignatura() + "|" + f.getIndVisualitzable() + "|"
						+ f.getIndCompressio() + "|" + f.getIndVigencia()).collect(Collectors.toList()).toString());
		assertEquals("Fitxer comprimit", cache.obtenirFormatFitxerDetallPerExtensio("zip", "dk").getDescFormatFitxer());
		// An extension with no row gives null.
		assertNull(cache.obtenirFormatFitxerDetallPerExtensio("doc", "dk"));
	}

	@Test
	void tipusDocumentPerIdentificadorIPerAmbit() {
		bd.update("INSERT INTO TIPUS_DOCUMENT (ID_TIPUS_DOCUMENT, CODI_IDIOMA, DESC_TIPUS_DOCUMENT, CODI_TIPUS_DOCUMENT_CGPJ, IND_SIGNATURA, IND_PUBLIC)"
				+ " VALUES (3001, 'dl', 'Demanda A', 'ADEM', 'S', 'N'), (3002, 'dl', 'Querella A', 'AQUE', 'N', 'S')");
		bd.update("INSERT INTO TIPUS_DOCUMENT_AMBIT (ID_TIPUS_DOCUMENT, CODI_AMBIT_JURIS) VALUES (3001, 'A_C'), (3002, 'A_P')");

		// Here too the vigencia reads S without being written; an unknown id gives null.
		assertEquals("3002|Querella A|AQUE|N|S|S", text(cache.obtenirTipusDocumentDetall("3002", "dl")));
		assertNull(cache.obtenirTipusDocumentDetall("3999", "dl"));
		assertEquals("3001|Demanda A|ADEM|S|N|S", text(cache.obtenirTipusDocumentDetallPerCodiAmbit("3001", "A_C", "dl")));
		// Type 3002 exists but is linked only to scope A_P, so asking for it under A_C gives null.
		assertNull(cache.obtenirTipusDocumentDetallPerCodiAmbit("3002", "A_C", "dl"));
	}

	/**
	 * Joins the checked fields with | for one comparison.
	 */
	private static String text(TipusDocumentDomainModel t) {
		return t.getIdTipusDocument() + "|" + t.getDescTipusDocument() + "|" + t.getCodiTipusDocumentCgpj() + "|" + t.getIndSignatura() + "|"
				+ t.getIndPublic() + "|" + t.getIndVigencia();
	}
}
