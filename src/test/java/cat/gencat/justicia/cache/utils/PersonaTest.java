/*
 * Checks person types, identity types and nationalities. Lists leave out rows marked N, optional
 * code lists narrow them, and descriptions give an empty string rather than null when no row fits.
 * A failing nationality query throws without storing anything.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

import java.util.List;

import org.junit.jupiter.api.Test;

class PersonaTest extends ContextTaulesMestres {

	@Test
	void tipusPersonaLlistaVigentsFiltraPerCodisIDonaLaDescripcio() {
		bd.update("INSERT INTO TIPUS_PERSONA (CODI_TIPUS_PERSONA, CODI_IDIOMA, DESC_TIPUS_PERSONA, IND_VIGENCIA) VALUES "
				+ "('AF', 'd2', 'Física', 'S'), ('AJ', 'd2', 'Jurídica', 'S'), ('AX', 'd2', 'Antiga', 'N')");

		// The filter code AZ has no row and is simply dropped; the full list leaves out AX, which
		// is marked N.
		assertEquals("[AJ=Jurídica]", cache.llistaTipusPersona("d2", List.of("AJ", "AZ")).toString());
		assertEquals("[AF=Física, AJ=Jurídica]", cache.llistaTipusPersona("d2").toString());
		assertEquals("Jurídica", cache.descripcioTipusPersona("AJ", "d2"));
		assertEquals("", cache.descripcioTipusPersona("AZ", "d2"));
	}

	@Test
	void tipusIdentitatPerTipusPersonaFiltraPerCodisIElsTotsInclouenElsNoVigents() {
		bd.update("INSERT INTO TIPUS_IDENTITAT (CODI_TIPUS_IDENTITAT, CODI_IDIOMA, DESC_TIPUS_IDENTITAT, IND_VIGENCIA) VALUES "
				+ "('ADNI', 'd3', 'DNI', 'S'), ('ANIF', 'd3', 'NIF', 'S'), ('AOLD', 'd3', 'Antic', 'N'), ('APAS', 'd3', 'Passaport', 'S')");
		bd.update("INSERT INTO TIPUS_IDENTITAT_PERSONA (CODI_TIPUS_IDENTITAT, CODI_TIPUS_PERSONA) VALUES "
				+ "('ADNI', 'AF'), ('ANIF', 'AF'), ('AOLD', 'AF'), ('ANIF', 'AJ')");

		assertEquals("[ADNI=DNI, ANIF=NIF]", cache.llistaTipusIdentitat("d3", "AF").toString());
		assertEquals("[ANIF=NIF]", cache.llistaTipusIdentitat("d3", "AJ").toString());
		// APAS is in the filter but not linked to AF, so only ANIF is left.
		assertEquals("[ANIF=NIF]", cache.llistaTipusIdentitat("d3", "AF", List.of("ANIF", "APAS")).toString());
		// The Tots form keeps AOLD, marked N; a null filter means no filter.
		assertEquals("[ADNI=DNI, ANIF=NIF, AOLD=Antic]", cache.llistaTipusIdentitatTots("d3", "AF", null).toString());
		assertEquals("[AOLD=Antic]", cache.llistaTipusIdentitatTots("d3", "AF", List.of("AOLD")).toString());
		// Here the language code comes first, unlike in descripcioTipusPersona, and the
		// non-current AOLD gives an empty string.
		assertEquals("Passaport", cache.descripcioTipusIdentitat("d3", "APAS"));
		assertEquals("", cache.descripcioTipusIdentitat("d3", "AOLD"));
	}

	@Test
	void nacionalitatsLlistaIDescripcio() throws Exception {
		bd.update("INSERT INTO NACIONALITAT (CODI_NACIONALITAT, CODI_IDIOMA, DESC_NACIONALITAT) VALUES "
				+ "('A2', 'd4', 'Austríaca'), ('A1', 'd4', 'Andorrana')");

		assertEquals("Austríaca", cache.descripcioNacionalitats("A2", "d4"));
		assertEquals("", cache.descripcioNacionalitats("A9", "d4"));
		assertEquals("[A1=Andorrana, A2=Austríaca]", cache.llistaNacionalitats("d4").toString());
	}

	@Test
	void nacionalitatsPropaguenLErrorDeLaConsultaINoDesenRes() throws Exception {
		bd.update("INSERT INTO NACIONALITAT (CODI_NACIONALITAT, CODI_IDIOMA, DESC_NACIONALITAT) VALUES ('A1', 'd5', 'Andorrana')");
		// Renaming the table makes every nationality query fail; the finally block restores it so
		// later tests see the table.
		bd.execute("ALTER TABLE NACIONALITAT RENAME TO NACIONALITAT_D5");
		try {
			assertThrows(JusticiaBusinessException.class, () -> cache.llistaNacionalitats("d5"));
			assertThrows(JusticiaBusinessException.class, () -> cache.descripcioNacionalitats("A1", "d5"));
		} finally {
			bd.execute("ALTER TABLE NACIONALITAT_D5 RENAME TO NACIONALITAT");
		}
		// Once the table is restored the row shows up, so the failed calls left nothing in cache
		// for d5.
		assertEquals("[A1=Andorrana]", cache.llistaNacionalitats("d5").toString());
	}
}
