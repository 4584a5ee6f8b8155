/*
 * Checks procedure types by speciality, procedure classes, implications and CTEAJE document types.
 * Implications filtered by scope and unit type are kept in cache, while the unfiltered list is
 * read each time. A failing CTEAJE query is logged, gives null or an empty string, and is not
 * stored.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.ImplicacioDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.InfoTipusEscritCTEAJEDomainModel;
import cat.gencat.justicia.utils.model.domain.ClauExtesaValorDomainModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ProcedimentTest extends ContextTaulesMestres {

	@Test
	void tipusProcedimentsVigentsDeLEspecialitatEnClauSimpleIExtesa() throws Exception {
		// A_OLD is marked N and A_DPR belongs to speciality AINS, so AFAM lists only A_DIV and
		// A_MOD.
		bd.update("INSERT INTO TMEVWPROCEDIMENTSTRA (CODI, CODI_IDIOMA, VALOR, IND_VIGENCIA) VALUES ('A_MOD', 'dd', 'Modificació de mesures', 'S'),"
				+ " ('A_DIV', 'dd', 'Divorci contenciós', 'S'), ('A_OLD', 'dd', 'Antic', 'N'), ('A_DPR', 'dd', 'Diligències prèvies', 'S')");
		bd.update("INSERT INTO TIPUS_PROCEDIMENT_ESPECIALITAT (CODI_TIPUS_PROCEDIMENT, CODI_ESPECIALITAT) VALUES "
				+ "('A_MOD', 'AFAM'), ('A_DIV', 'AFAM'), ('A_OLD', 'AFAM'), ('A_DPR', 'AINS')");

		// Both forms order by code and show code=description.
		assertEquals("[A_DIV=Divorci contenciós, A_MOD=Modificació de mesures]",
				cache.llistaTipusProcedimentsXEspecialitat("dd", "AFAM").toString());
		List<ClauExtesaValorDomainModel> extesa = cache.llistaTipusProcXEspClauExtesa("dd", "AFAM");
		assertEquals("[A_DIV=Divorci contenciós, A_MOD=Modificació de mesures]", extesa.toString());
		// The extended key carries the description without accents as an extra filter: Divorci
		// contenciós becomes Divorci contencios.
		assertEquals("Divorci contencios", extesa.get(0).getKey().getFiltreExtra());
	}

	@Test
	void classesProcedimentLlistaIDescripcio() throws Exception {
		bd.update("INSERT INTO CLASSE_PROCEDIMENT (CODI_CLASSE_PROCEDIMENT, CODI_IDIOMA, DESC_CLASSE_PROCEDIMENT) VALUES "
				+ "('A_EXE', 'de', 'Execució'), ('A_DEC', 'de', 'Declaratiu')");

		assertEquals("Execució", cache.descripcioClasseProcediment("A_EXE", "de"));
		// An unknown class gives an empty string, and the list is ordered by code.
		assertEquals("", cache.descripcioClasseProcediment("A_X", "de"));
		assertEquals("[A_DEC=Declaratiu, A_EXE=Execució]", cache.llistaClasseProcediment("de").toString());
	}

	@Test
	void implicacionsAmbAmbitEsDesenISenseAmbitEsConsultenCadaCop() {
		bd.update("INSERT INTO IMPLICACIO (CODI_IMPLICACIO, CODI_IDIOMA, DESC_IMPLICACIO, CODI_AMBIT_JURIS, CODI_TIPUS_UNITAT_FUNCI) VALUES "
				+ "('A_DTE', 'df', 'Demandant', 'A_C', 'A_JPI'), ('A_DDA', 'df', 'Demandat', 'A_C', 'A_JPI'), ('A_INV', 'df', 'Investigat', 'A_P', 'A_JI')");

		// Scope A_C and unit type A_JPI select A_DTE and A_DDA, ordered by code; A_INV is of scope
		// A_P.
		assertEquals("[A_DDA=Demandat, A_DTE=Demandant]", text(cache.llistaImplicacionsDetall("df", "A_C", "A_JPI")));
		ImplicacioDomainModel implicacio = cache.obtenirImplicacioDetall("A_INV", "df");
		assertEquals("Investigat|A_P|A_JI", implicacio.getDescImplicacio() + "|" + implicacio.getCodiAmbitJuris() + "|" + implicacio.getCodiTipusUnitat());
		// An unknown implication gives null.
		assertNull(cache.obtenirImplicacioDetall("A_X", "df"));

		bd.update("UPDATE IMPLICACIO SET DESC_IMPLICACIO = 'Part actora' WHERE CODI_IMPLICACIO = 'A_DTE' AND CODI_IDIOMA = 'df'");
		// The filtered list still shows the old description Demandant, since it was kept in cache.
		// The list with null scope and unit type reads the change and returns every implication of
		// the language.
		assertEquals("[A_DDA=Demandat, A_DTE=Demandant]", text(cache.llistaImplicacionsDetall("df", "A_C", "A_JPI")));
		assertEquals("[A_DDA=Demandat, A_DTE=Part actora, A_INV=Investigat]", text(cache.llistaImplicacionsDetall("df", null, null)));
	}

	private static String text(List<ImplicacioDomainModel> implicacions) {
		return implicacions.stream().map(i -> i.getCodiImplicacio() + "=" + i.getDescImplicacio()).collect(Collectors.toList()).toString();
	}

	@Test
	void tipusEscritCteajeLlistaVigentsDescripcioIInformacioDeTots() {
		bd.update("INSERT INTO TIPUS_ESCRIT_CTEAJE (CODI_TIPUS_ESCRIT, CODI_IDIOMA, DESC_TIPUS_ESCRIT, CODI_AMBIT_JURIS, IND_VIGENCIA) VALUES "
				+ "('A_E2', 'dg', 'Escrit de recurs', 'A_P', 'S'), ('A_E1', 'dg', 'Escrit de tràmit', 'A_C', 'S'), ('A_E3', 'dg', 'Escrit antic', 'A_C', 'N')");

		// A_E3 is marked N, so the list leaves it out and its description is an empty string,
		// while infoTipusEscritCTEAJE returns all three with their vigencia.
		assertEquals("[A_E1=Escrit de tràmit, A_E2=Escrit de recurs]", cache.llistaTipusEscritCTEAJE("dg").toString());
		assertEquals("Escrit de recurs", cache.descripcioTipusEscritCTEAJE("A_E2", "dg"));
		assertEquals("", cache.descripcioTipusEscritCTEAJE("A_E3", "dg"));
		assertEquals("[A_E1|Escrit de tràmit|A_C|S, A_E2|Escrit de recurs|A_P|S, A_E3|Escrit antic|A_C|N]",
				cache.infoTipusEscritCTEAJE("dg").stream().map(ProcedimentTest::text).collect(Collectors.toList()).toString());
	}

	private static String text(InfoTipusEscritCTEAJEDomainModel i) {
		return i.getTipusEscrit() + "|" + i.getDescTipusEscrit() + "|" + i.getCodiAmbitJuris() + "|" + i.getIndVigencia();
	}

	@Test
	void consultaQueFallaEsRegistraDonaNullOBuitINoEsDesa() {
		// IND_VIGENCIA is left out here, yet the row is listed once the table is back.
		bd.update("INSERT INTO TIPUS_ESCRIT_CTEAJE (CODI_TIPUS_ESCRIT, CODI_IDIOMA, DESC_TIPUS_ESCRIT, CODI_AMBIT_JURIS) VALUES ('A_E1', 'dh', 'Escrit', 'A_C')");
		// Renaming the table makes the queries fail; the log of TipusEscritCTEAJE is captured to
		// see that the error names the table.
		bd.execute("ALTER TABLE TIPUS_ESCRIT_CTEAJE RENAME TO TIPUS_ESCRIT_CTEAJE_DH");
		try (RegistreLog log = new RegistreLog(TipusEscritCTEAJE.class)) {
			assertNull(cache.llistaTipusEscritCTEAJE("dh"));
			assertEquals("", cache.descripcioTipusEscritCTEAJE("A_E1", "dh"));
			assertNull(cache.infoTipusEscritCTEAJE("dh"));
			assertTrue(log.conte("TIPUS_ESCRIT_CTEAJE"));
		} finally {
			bd.execute("ALTER TABLE TIPUS_ESCRIT_CTEAJE_DH RENAME TO TIPUS_ESCRIT_CTEAJE");
		}
		// With the table restored the row is listed, so the null answer from the failure was not
		// stored.
		assertEquals("[A_E1=Escrit]", cache.llistaTipusEscritCTEAJE("dh").toString());
	}
}
