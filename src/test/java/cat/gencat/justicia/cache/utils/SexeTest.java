/*
 * Checks that llistaSexes reads a language's rows from SEXE and that, once loaded, the list keeps
 * its first descriptions even after the table is changed.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SexeTest extends ContextTaulesMestres {

	@Test
	void llistaSexesCarregaDeLaBaseDeDadesIDespresServeixDeLaCache() {
		bd.update("INSERT INTO SEXE (CODI_SEXE, CODI_IDIOMA, DESC_SEXE) VALUES ('H', 'd1', 'Home'), ('D', 'd1', 'Dona')");

		assertEquals("[D=Dona, H=Home]", cache.llistaSexes("d1").toString());

		bd.update("UPDATE SEXE SET DESC_SEXE = 'Canviat' WHERE CODI_IDIOMA = 'd1'");
		assertEquals("[D=Dona, H=Home]", cache.llistaSexes("d1").toString());
	}
}
