/*
 * Covers unit types, unit detail filters, attached units, text search, units by court district and
 * descriptions in another ambit. The units for languages g2 and g3 are written once before all
 * tests, and each language has its own rows for ids 5001 to 5004, so the answers depend on the
 * language passed. When a request lacks the language or the search text, the cache gives null or
 * an empty list, and the refusal text is expected in a RegistreLog opened on TipusUnitat or
 * UnitatFuncional.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cat.gencat.justicia.tme.model.domain.peticions.entrada.UnitatDetallInDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.UnitatDetallDomainModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Unit types and organic units, answered by GIT (and GUS for another ambit). */
class UnitatOrganicaTest extends ContextTaulesMestres {

	@BeforeAll
	static void escriureUnitats() {
		bd.update("INSERT INTO UNITAT (ID_UNITAT, CODI_IDIOMA, DESC_UNITAT, CODI_AMBIT_TERRITORIAL,"
				+ " CODI_TIPUS_AMBIT_TERRITORIAL, CODI_TIPUS_UNITAT) VALUES"
				+ " (5001, 'g2', 'Jutjat Cinc u', '500001', 'PJ', 'JUT'), (5002, 'g2', 'Oficina Cinc dos', '500001', 'PJ', 'OFI'),"
				+ " (5003, 'g2', 'Jutjat Cinc tres', '500002', 'PJ', 'JUT'), (5004, 'g2', 'Deganat', '500001', 'MU', 'JUT'),"
				+ " (5001, 'g3', 'Jutjat A', '500011', 'PJ', 'JUT'), (5002, 'g3', 'Oficina B', '500011', 'PJ', 'OFI'),"
				+ " (5003, 'g3', 'Jutjat C', '500012', 'PJ', 'JUT'), (5004, 'g3', 'Jutjat D', '500013', 'PJ', 'JUT'),"
				+ " (5005, 'g3', 'Jutjat E', '500014', 'PJ', 'JUT'), (5006, 'g3', 'Jutjat F', '500012', 'MU', 'JUT')");
	}

	@Test
	void tipusUnitatsCarreguenDeGitIDespresServeixenDeLaCache() {
		bd.update("INSERT INTO TIPUS_UNITAT (CODI_TIPUS_UNITAT, CODI_IDIOMA, DESC_TIPUS_UNITAT) VALUES"
				+ " ('JUT', 'g1', 'Jutjat'), ('OFI', 'g1', 'Oficina')");

		// The first call loads the unit types of g1.
		assertEquals("Oficina", cache.descripcioTipusUnitat("OFI", "g1"));
		bd.update("UPDATE TIPUS_UNITAT SET DESC_TIPUS_UNITAT = 'Canviat' WHERE CODI_IDIOMA = 'g1'");
		// The list still shows the first descriptions after the update, so it comes from the
		// cache.
		assertEquals("[JUT=Jutjat, OFI=Oficina]", cache.llistaTipusUnitats("g1").toString());
		assertEquals("Jutjat", cache.descripcioTipusUnitat("JUT", "g1"));
		// An unknown type code gives null.
		assertNull(cache.descripcioTipusUnitat("XXX", "g1"));
	}

	@Test
	void tipusUnitatsSonNullQuanGitNoRetornaZero() {
		try (RegistreLog log = new RegistreLog(TipusUnitat.class)) {
			// Without a language the service answers with a return code other than 0, and both
			// methods give null.
			assertNull(cache.llistaTipusUnitats(null));
			assertNull(cache.descripcioTipusUnitat("JUT", null));
			assertTrue(log.conte("Cal informar l'idioma"));
		}
	}

	@Test
	void llistaUnitatsDetallFiltreAmbModelFiltraPerCadaCampInformat() {
		UnitatDetallInDomainModel filtre = new UnitatDetallInDomainModel();
		filtre.setCodiIdioma("g2");
		filtre.setCodiAmbitTerritorial("500001");
		// Only the language and the ambit are set, so 5001, 5002 and 5004 all pass whatever their
		// unit types and ambit types are, but 5003 of ambit 500002 does not.
		assertEquals("[5001 Jutjat Cinc u PJ 500001 JUT, 5002 Oficina Cinc dos PJ 500001 OFI, 5004 Deganat MU 500001 JUT]",
				detalls(cache.llistaUnitatsDetallFiltre(filtre)));

		filtre.setCodiTipusAmbitTerritorial("PJ");
		filtre.setCodiTipusUnitat("JUT");
		// Adding PJ and JUT drops 5002, an office, and 5004, whose ambit type is MU.
		assertEquals("[5001 Jutjat Cinc u PJ 500001 JUT]", detalls(cache.llistaUnitatsDetallFiltre(filtre)));

		filtre.setCodiTipusUnitat(null);
		filtre.setIdUnitat(5002L);
		// With the unit type cleared and the id set, only 5002 remains; the ambit and ambit type
		// still apply.
		assertEquals("[5002 Oficina Cinc dos PJ 500001 OFI]", detalls(cache.llistaUnitatsDetallFiltre(filtre)));

		filtre.setCodiIdioma(null);
		try (RegistreLog log = new RegistreLog(UnitatFuncional.class)) {
			// Without a language this method gives an empty list, not null as the unit type
			// methods do.
			assertEquals("[]", cache.llistaUnitatsDetallFiltre(filtre).toString());
			assertTrue(log.conte("Cal informar l'idioma"));
		}
	}

	@Test
	void llistaUnitatsDetallFiltrePerIdFiltraPerTipusAmbitITipusUnitat() {
		assertEquals("[5001 Jutjat Cinc u PJ 500001 JUT, 5003 Jutjat Cinc tres PJ 500002 JUT]",
				detalls(cache.llistaUnitatsDetallFiltre(null, "g2", "PJ", "JUT")));
		// With only the id set, the type filters don't apply and 5004 comes back.
		assertEquals("[5004 Deganat MU 500001 JUT]", detalls(cache.llistaUnitatsDetallFiltre(5004L, "g2", null, null)));
		// Without a language the list is empty.
		assertEquals("[]", cache.llistaUnitatsDetallFiltre(5004L, null, null, null).toString());
	}

	@Test
	void llistaUnitatsOrigenAdscritesVigentsNomesDonaLesVigentsDelTipus() {
		bd.update("INSERT INTO UNITAT_ADSCRIPCIO (ID_UNITAT_ORIGEN, ID_UNITAT_REL, ID_TIPUS_ADSCRIPCIO, IND_VIGENCIA) VALUES"
				+ " (5001, 5002, 5001, 'S'), (5001, 5003, 5001, 'N'), (5001, 5004, 5002, 'S')");

		assertEquals("[5002=Oficina Cinc dos]", cache.llistaUnitatsOrigenAdscritesVigents("5001", "5001", "g2").toString());
		// A type with no attachments gives an empty list.
		assertEquals("[]", cache.llistaUnitatsOrigenAdscritesVigents("5001", "5009", "g2").toString());
		// A type that is not a number gives null rather than an empty list.
		assertNull(cache.llistaUnitatsOrigenAdscritesVigents("5001", "u", "g2"));
	}

	@Test
	void llistaUnitatsPerDescripcioCercaSenseMajusculesIEsNullQuanGitNoRetornaZero() {
		assertEquals("[5003=Jutjat Cinc tres, 5001=Jutjat Cinc u]",
				cache.llistaUnitatsPerDescripcio("jutjat cinc", "g2").toString());
		assertEquals("[]", cache.llistaUnitatsPerDescripcio("cap", "g2").toString());
		try (RegistreLog log = new RegistreLog(UnitatFuncional.class)) {
			// An empty text is refused: the method gives null and the reason is logged.
			assertNull(cache.llistaUnitatsPerDescripcio("", "g2"));
			assertTrue(log.conte("Cal informar el text a cercar"));
		}
	}

	@Test
	void llistaUnitatsPerPartitJudicialDonaUnCopCadaUnitatDeLesPoblacionsVigents() {
		// Two villages of the town 500011 (its units come back twice), and a town not in force.
		bd.update("INSERT INTO POBLACIO (CODI_INE, CODI_LLOGARET, CODI_IDIOMA, NOM_TERRITORIAL, CODI_PARTIT_JUDICIAL,"
				+ " IND_VIGENCIA) VALUES ('500011', '00', 'g3', 'Vila', '5001', 'S'), ('500011', '01', 'g3', 'Llogaret', '5001', 'S'),"
				+ " ('500012', '00', 'g3', 'Poble', '5001', 'S'), ('500013', '00', 'g3', 'Antic', '5001', 'N'),"
				+ " ('500014', '00', 'g3', 'Altre', '5002', 'S')");

		// 5001 and 5002 sit at 500011 and come once each despite its two villages, and 5003 sits
		// at 500012. 5004 is left out because 500013 is out of force, and 5005 because 500014
		// belongs to district 5002. 5006, also at 500012, has ambit type MU and is left out too.
		assertEquals("[5001=Jutjat A, 5002=Oficina B, 5003=Jutjat C]", ordenat(cache.llistaUnitatsPerPartitJudicial("5001", "g3")));
		assertEquals("[5001=Jutjat A, 5003=Jutjat C]",
				ordenat(cache.llistaUnitatsPerPartitJudicialTipusUnitat("5001", "JUT", "g3")));
		// An unknown district gives an empty list.
		assertEquals("[]", cache.llistaUnitatsPerPartitJudicial("5009", "g3").toString());
	}

	@Test
	void descripcioUnitatDUnAltreAmbitLaDemanaAGusCadaCop() {
		bd.update("INSERT INTO UNITAT_AMBIT (ID_AMBIT, ID_UNITAT, DESC_UNITAT) VALUES (2, 5001, 'Jutjat a l''àmbit 2'),"
				+ " (3, 5001, 'Jutjat a l''àmbit 3')");

		// Ambit 2 gives its own stored text, not the g2 description of unit 5001.
		assertEquals("Jutjat a l'àmbit 2", cache.descripcioUnitat("5001", Short.valueOf((short) 2), "g2"));
		bd.update("UPDATE UNITAT_AMBIT SET DESC_UNITAT = 'Canviat' WHERE ID_AMBIT = 2 AND ID_UNITAT = 5001");
		// The changed text shows at once, so these answers are not cached.
		assertEquals("Canviat", cache.descripcioUnitat("5001", Short.valueOf((short) 2), "g2"));
		// A unit without a row for the ambit gives null, and so does an id that is not a number.
		assertNull(cache.descripcioUnitat("5009", Short.valueOf((short) 2), "g2"));
		assertNull(cache.descripcioUnitat("u", Short.valueOf((short) 2), "g2"));
	}

	/**
	 * Writes each unit as id, description, ambit type, ambit and unit type, keeping the list's
	 * order so that the assertions check the order too.
	 */
	private static String detalls(List<UnitatDetallDomainModel> unitats) {
		return unitats.stream().map(u -> u.getIdUnitat() + " " + u.getDescUnitat() + " " + u.getCodiTipusAmbitTerritorial()
				+ " " + u.getCodiAmbitTerritorial() + " " + u.getCodiTipusUnitat()).collect(Collectors.toList()).toString();
	}

	/** The court-district lists come in no fixed order. */
	private static String ordenat(List<?> llista) {
		// Sorting the texts makes the comparison independent of the order; the codes all have four
		// digits, so "5001=..." sorts before "5002=...".
		return llista.stream().map(Object::toString).sorted().collect(Collectors.toList()).toString();
	}
}
