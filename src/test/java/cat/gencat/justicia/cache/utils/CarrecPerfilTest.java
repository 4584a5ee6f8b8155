/*
 * Checks posts, applications and GUS groups through the shared facade. Post rows are written once
 * for the whole class: user usuC1 holds one current post at unit 5001, since C2 is marked N, while
 * usuC2 holds two current ones, which is what the null cases rely on.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Posts (GIT), applications and groups (GUS). */
class CarrecPerfilTest extends ContextTaulesMestres {

	@BeforeAll
	static void escriureCarrecs() {
		bd.update("INSERT INTO CARREC (CODI_CARREC, CODI_IDIOMA, DESC_CARREC) VALUES"
				+ " ('C1', 'g4', 'Càrrec u'), ('C2', 'g4', 'Càrrec dos'), ('C1', 'g5', 'Cargo uno')");
		bd.update("INSERT INTO CARREC_USUARI (ID_UNITAT, CODI_USUARI, CODI_CARREC, IND_VIGENCIA) VALUES"
				+ " (5001, 'usuC1', 'C1', 'S'), (5001, 'usuC1', 'C2', 'N'), (5001, 'usuC2', 'C1', 'S'), (5001, 'usuC2', 'C2', 'S')");
	}

	@Test
	void obtenirCarrecVigentDonaElCarrecVigentDeLUsuariALaUnitat() {
		assertEquals("C1=Càrrec u", cache.obtenirCarrecVigent("5001", "usuC1", "g4").toString());
		assertEquals("C1=Cargo uno", cache.obtenirCarrecVigent("5001", "usuC1", "g5").toString());
	}

	@Test
	void obtenirCarrecVigentEsNullAmbDiversosCarrecsUnaUnitatNoNumericaOUnRetornQueNoEsZero() {
		// Two current posts for usuC2 give null rather than either one; unit 5002 has no rows at
		// all.
		assertNull(cache.obtenirCarrecVigent("5001", "usuC2", "g4"));
		assertNull(cache.obtenirCarrecVigent("5002", "usuC1", "g4"));
		try (RegistreLog log = new RegistreLog(Carrec.class)) {
			// A non-numeric unit and a null user are logged, not thrown, and still give null.
			assertNull(cache.obtenirCarrecVigent("u", "usuC1", "g4"));
			assertTrue(log.conte("NumberFormatException"));
			assertNull(cache.obtenirCarrecVigent("5001", null, "g4"));
			assertTrue(log.conte("Cal informar el carrec"));
		}
	}

	@Test
	void obtenirCarrecVigentPerCodiDonaLaDescripcioDeLIdiomaONullSiNoEnVeUnExacte() {
		assertEquals("C1=Cargo uno", cache.obtenirCarrecVigent("C1", "g5").toString());
		assertEquals("C2=Càrrec dos", cache.obtenirCarrecVigent("C2", "g4").toString());
		// C2 has no row in language g5, and no other language stands in for it.
		assertNull(cache.obtenirCarrecVigent("C2", "g5"));
		try (RegistreLog log = new RegistreLog(Carrec.class)) {
			assertNull(cache.obtenirCarrecVigent(null, "g4"));
			assertTrue(log.conte("Cal informar el carrec"));
		}
	}

	@Test
	void llistaAplicacionsEsDemanaAGusCadaCop() {
		bd.update("INSERT INTO APLICACIO (ID_APLICACIO, CODI_IDIOMA, NOM_APLICACIO) VALUES (5002, 'g6', 'App dos'), (5001, 'g6', 'App u')");

		// Rows come back ordered by id, 5001 before 5002, though they were inserted the other way
		// round.
		assertEquals("[5001=App u, 5002=App dos]", cache.llistaAplicacions("g6").toString());
		// The renamed application shows on the very next call, so this list is not kept in cache;
		// an unknown language gives an empty list.
		bd.update("UPDATE APLICACIO SET NOM_APLICACIO = 'Canviada' WHERE ID_APLICACIO = 5002 AND CODI_IDIOMA = 'g6'");
		assertEquals("[5001=App u, 5002=Canviada]", cache.llistaAplicacions("g6").toString());
		assertEquals("[]", cache.llistaAplicacions("g7").toString());
	}

	@Test
	void grupsGUSDelCollegiDonenElPrimerOTots() {
		bd.update("INSERT INTO GRUP_PROFESSIONAL (CODI_GRUP_PROF, ID_GRUP) VALUES ('5001', 5012), ('5001', 5011)");

		// The single lookup gives the lowest group id, 5011, of the sorted list. An unknown
		// college gives null or an empty list, and a null college throws NullPointerException.
		assertEquals("5011", cache.obtenirGrupGUSSollicitantPerCollegi(5001));
		assertEquals("[5011, 5012]", cache.obtenirTotsGrupGUSSollicitantPerCollegi(5001).toString());
		assertNull(cache.obtenirGrupGUSSollicitantPerCollegi(5009));
		assertEquals("[]", cache.obtenirTotsGrupGUSSollicitantPerCollegi(5009).toString());
		assertThrows(NullPointerException.class, () -> cache.obtenirGrupGUSSollicitantPerCollegi(null));
		assertThrows(NullPointerException.class, () -> cache.obtenirTotsGrupGUSSollicitantPerCollegi(null));
	}

	@Test
	void llistaPerfilsIAPDonaElsGrupsAdvocatIProcuradorDeLaConfiguracio() {
		// No rows are written for this: both groups come from configuration.
		assertEquals("[101=Advocats, 102=Procuradors]", cache.llistaPerfilsIAP().toString());
	}

	@Test
	void obtenirLlistaPerfilsExtranetNomesDonaElsDelTipusDeGrupExtranet() {
		bd.update("INSERT INTO GRUP (ID_GRUP, TIPUS_GRUP, NOM_GRUP) VALUES (5021, 2, 'Grup u'), (5022, 1, 'Grup dos'),"
				+ " (5023, 2, 'Grup tres')");

		// Only groups of type 2 are kept. 5022 is type 1, and the unknown id 5029 is skipped. An
		// empty set gives an empty list.
		assertEquals("[5021=Grup u, 5023=Grup tres]",
				cache.obtenirLlistaPerfilsExtranet(Set.of(5021, 5022, 5023, 5029)).toString());
		assertEquals("[]", cache.obtenirLlistaPerfilsExtranet(Collections.emptySet()).toString());
	}
}
