/*
 * Checks the unit detail and descriptions read from UNITAT, specialities looked up by unit, by
 * ambit and functional unit type or by code, and the lists and descriptions of jurisdiction ambits
 * and functional unit types. Unknown keys give null or an empty string depending on the method. An
 * unknown unit is not remembered, so a row added later is found.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.UnitatDetallDomainModel;

import org.junit.jupiter.api.Test;

class UnitatFuncionalTest extends ContextTaulesMestres {

	/**
	 * Each test appends its own value tuples, with its own language code, to this prefix.
	 */
	private static final String UNITAT = "INSERT INTO UNITAT (ID_UNITAT, CODI_IDIOMA, DESC_UNITAT, DESC_CURTA, CODI_AMBIT_TERRITORIAL,"
			+ " CODI_TIPUS_AMBIT_TERRITORIAL, CODI_TIPUS_UNITAT, CODI_CGPJ, CODI_ESPECIALITAT) VALUES ";

	@Test
	void unitatDonaElDetallILesDescripcionsSenseAmbitIAmbitEjcat() {
		bd.update(UNITAT + "(3001, 'd6', 'Jutjat A núm. 1', 'JA 1', '300001', 'PJ', 'JUT', '3000000001', 'AFAM')");
		bd.update("INSERT INTO UNITAT_AMBIT (ID_AMBIT, ID_UNITAT, DESC_UNITAT) VALUES (1, 3001, 'Descripció del GUS')");

		UnitatDetallDomainModel detall = cache.obtenirUnitatDetallPerId("3001", "d6");
		// The detail carries the columns of the UNITAT row, CODI_CGPJ included.
		assertEquals("3001|Jutjat A núm. 1|JA 1|300001|PJ|JUT|3000000001",
				detall.getIdUnitat() + "|" + detall.getDescUnitat() + "|" + detall.getDescCurta() + "|"
						+ detall.getCodiAmbitTerritorial() + "|" + detall.getCodiTipusAmbitTerritorial() + "|"
						+ detall.getCodiTipusUnitat() + "|" + detall.getCodi_cgpj());
		assertEquals("Jutjat A núm. 1", cache.descripcioUnitat("3001", "d6"));
		// With the EJCAT ambit the answer is the unit's own description, not the text stored in
		// UNITAT_AMBIT.
		assertEquals("Jutjat A núm. 1", cache.descripcioUnitat("3001", CacheConstants.ID_AMBIT_EJCAT, "d6"));
		assertEquals("JA 1", cache.descripcioCurtaUnitat("3001", "d6"));
	}

	@Test
	void unitatDesconegudaDonaNullINoEsDesa() {
		assertNull(cache.obtenirUnitatDetallPerId("3999", "d6"));
		assertNull(cache.descripcioCurtaUnitat("3999", "d6"));
		assertNull(cache.descripcioUnitat("3999", "d6"));

		bd.update(UNITAT + "(3999, 'd6', 'Jutjat nou', 'JN', '300001', 'PJ', 'JUT', NULL, NULL)");
		// Once the row exists the short description is found, so the earlier miss was not stored,
		// unlike an unknown town.
		assertEquals("JN", cache.descripcioCurtaUnitat("3999", "d6"));
	}

	@Test
	void especialitatPerUnitatIPerAmbitITipusUnitatINomesAmbUnaFila() {
		bd.update("INSERT INTO ESPECIALITAT (CODI_ESPECIALITAT, CODI_IDIOMA, DESC_ESPECIALITAT, CODI_AMBIT_JURIS, CODI_TIPUS_UNITAT_FUNCI) VALUES "
				+ "('AFAM', 'd7', 'Família A', 'A_C', 'A_JPI'), ('AINS', 'd7', 'Instrucció A', 'A_P', 'A_JI'),"
				+ " ('AINS2', 'd7', 'Instrucció B', 'A_P', 'A_JI')");
		bd.update(UNITAT + "(3002, 'd7', 'Jutjat A núm. 2', 'JA 2', '300001', 'PJ', 'JUT', NULL, 'AFAM')");

		// Unit 3002 carries speciality AFAM, whose description is Família A.
		assertEquals("Família A", cache.especialitatUnitat("3002", "d7"));
		assertNull(cache.especialitatUnitat("3998", "d7"));
		assertEquals("Família A", cache.descripcioEspecialitat("A_C", "A_JPI", "d7"));
		// A_P with A_JI matches two rows, AINS and AINS2, so no single description is returned.
		assertNull(cache.descripcioEspecialitat("A_P", "A_JI", "d7"));
		// Without a functional unit type the answer is null, even though A_C alone matches a
		// single row.
		assertNull(cache.descripcioEspecialitat("A_C", null, "d7"));
	}

	@Test
	void ambitDeLEspecialitatNomesQuanEsUnic() throws Exception {
		bd.update("INSERT INTO ESPECIALITAT (CODI_ESPECIALITAT, CODI_IDIOMA, DESC_ESPECIALITAT, CODI_AMBIT_JURIS) VALUES "
				+ "('AESP1', 'd8', 'Una', 'A_C'), ('AESP1', 'd9', 'Una', 'A_C'), ('AESP2', 'd8', 'Dues', 'A_C'), ('AESP2', 'd9', 'Dues', 'A_P')");

		// AESP1 has A_C in both languages, so that ambit is returned; AESP2 has A_C in one and A_P
		// in the other, so it gives null. No language is passed here.
		assertEquals("A_C", cache.obtenirAmbitEspecialitat("AESP1"));
		assertNull(cache.obtenirAmbitEspecialitat("AESP2"));
		assertNull(cache.obtenirAmbitEspecialitat("AESP9"));
	}

	@Test
	void ambitsJurisdiccioLlistaIDescripcio() throws Exception {
		bd.update("INSERT INTO AMBIT_JURISDICCIO (CODI_AMBIT_JURIS, CODI_IDIOMA, DESC_AMBIT_JURIS) VALUES "
				+ "('A_P', 'd8', 'Penal A'), ('A_C', 'd8', 'Civil A')");

		assertEquals("Penal A", cache.descripcioAmbitJurisdiccio("A_P", "d8"));
		// An unknown code gives an empty string.
		assertEquals("", cache.descripcioAmbitJurisdiccio("A_X", "d8"));
		// Sorted by code, although A_P was inserted first.
		assertEquals("[A_C=Civil A, A_P=Penal A]", cache.llistaAmbitJurisdiccio("d8").toString());
	}

	@Test
	void tipusUnitatFuncionalLlistaIDescripcio() throws Exception {
		bd.update("INSERT INTO TIPUS_UNITAT_FUNCIONAL (CODI_TIPUS_UNITAT_FUNCI, CODI_IDIOMA, DESC_TIPUS_UNITAT_FUNCI) VALUES "
				+ "('A_JPI', 'd9', 'Primera instància A'), ('A_JI', 'd9', 'Instrucció A')");

		assertEquals("Instrucció A", cache.descripcioTipusUnitatFuncional("A_JI", "d9"));
		// An unknown code gives an empty string.
		assertEquals("", cache.descripcioTipusUnitatFuncional("A_X", "d9"));
		// A_JI comes before A_JPI, by code, whatever the insertion order.
		assertEquals("[A_JI=Instrucció A, A_JPI=Primera instància A]", cache.llistaTipusUnitatFuncional("d9").toString());
	}
}
