/*
 * Checks town and municipality lookups over the POBLACIO table: search by text, the name by INE
 * code with or without a village code, a miss that is cached, and the municipality list. Every row
 * is written through one shared INSERT prefix, with each test using its own language code.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TerritoriTest extends ContextTaulesMestres {

	private static final String POBLACIO = "INSERT INTO POBLACIO (CODI_INE, CODI_LLOGARET, CODI_IDIOMA, NOM_TERRITORIAL, NOM_MUNICIPI,"
			+ " CODI_PARTIT_JUDICIAL, IND_VIGENCIA) VALUES ";

	@Test
	void poblacionsPerDescripcioIPerCodiIneILlogaret() {
		bd.update(POBLACIO + "('300001', '00', 'da', 'Vila A', 'Municipi A', 'A801', 'S'), ('300001', '01', 'da', 'Llogaret A', 'Municipi A', 'A801', 'S'),"
				+ " ('300002', '00', 'da', 'Vila B', 'Municipi B', 'A801', 'S'), ('300003', '00', 'da', 'Vila antiga', 'Municipi C', 'A801', 'N')");

		// Lower-case "vila" matches Vila A and Vila B; Vila antiga is out of force and Llogaret A
		// lacks the text. Each key joins the INE code and the village code with a dash.
		assertEquals("[300001-00=Vila A, 300002-00=Vila B]", cache.cercarPoblacioPerDescripcio("vila", "da").toString());
		// Without a village code the name is the one of village 00, Vila A, not Llogaret A.
		assertEquals("Vila A", cache.descripcioPoblacio("300001", "da"));
		assertEquals("Llogaret A", cache.descripcioPoblacio("300001", "01", "da"));
		assertNull(cache.descripcioPoblacio("300001", "02", "da"));
	}

	@Test
	void poblacioDesconegudaEsDesaIDonaNullEncaraQueDespresHiSigui() {
		assertNull(cache.descripcioPoblacio("300009", "db"));

		bd.update(POBLACIO + "('300009', '00', 'db', 'Vila nova', 'Municipi nou', 'A801', 'S')");
		// Still null after the row exists: the first miss was stored and is served from the cache.
		assertNull(cache.descripcioPoblacio("300009", "db"));
	}

	@Test
	void municipisSonElsNuclisPrincipals() throws Exception {
		bd.update(POBLACIO + "('300002', '00', 'dc', 'Vila B', 'Municipi B', 'A801', 'S'), ('300001', '00', 'dc', 'Vila A', 'Municipi A', 'A801', 'S'),"
				+ " ('300001', '01', 'dc', 'Llogaret A', 'Municipi A', 'A801', 'S')");

		assertEquals("Municipi B", cache.descripcioMunicipi("300002", "dc"));
		// An unknown code gives an empty string here, whereas descripcioPoblacio gives null.
		assertEquals("", cache.descripcioMunicipi("300009", "dc"));
		// Municipi A appears once although 300001 has two villages, and the codes come sorted
		// although 300002 was inserted first.
		assertEquals("[300001=Municipi A, 300002=Municipi B]", cache.llistaMunicipis("dc").toString());
	}
}
