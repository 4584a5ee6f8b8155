/*
 * Checks town queries answered by the TME. They cover the list of current towns, a search by a
 * criteria object with any of its filters, and a search by hamlet, INE and province codes. An
 * update between calls shows the list is not kept in cache.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cat.gencat.justicia.tme.model.domain.peticions.entrada.PoblacionsInDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.PoblacionsDomainModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Towns that the TME answers; none of these jobs is cached. */
class PoblacioTmeTest extends ContextTaulesMestres {

	/**
	 * Column list shared by the inserts. Every tuple gives INE code, hamlet, language, territorial
	 * name, municipality, comarca, judicial district, province, IND_CODI_CAT and vigencia.
	 */
	static final String COLUMNES = "INSERT INTO POBLACIO (CODI_INE, CODI_LLOGARET, CODI_IDIOMA, NOM_TERRITORIAL,"
			+ " NOM_MUNICIPI, CODI_COMARCA, CODI_PARTIT_JUDICIAL, CODI_PROVINCIA, IND_CODI_CAT, IND_VIGENCIA) VALUES ";

	/**
	 * Reduces each town to INE-hamlet and joins them with commas, in the order received.
	 */
	static String codis(List<PoblacionsDomainModel> poblacions) {
		return poblacions.stream().map(p -> p.getCodiIne() + "-" + p.getCodiLlogaret())
				.collect(Collectors.joining(", "));
	}

	@Test
	void llistaPoblacionsDonaLesVigentsPerCodiINELlogaretSenseCache() throws Exception {
		bd.update(COLUMNES + "('400010', '00', 'mj', 'Vila', 'Vila', NULL, NULL, NULL, 'S', 'S'),"
				+ " ('400010', '01', 'mj', 'Agulla', 'Vila', NULL, NULL, NULL, 'S', 'S'),"
				+ " ('400011', '00', 'mj', 'Antiga', 'Antiga', NULL, NULL, NULL, 'S', 'N')");

		// Keys read INE-hamlet and values the territorial name. The non-current 400011 is left
		// out, and hamlet 01 comes before 00.
		assertEquals("[400010-01=Agulla, 400010-00=Vila]", cache.llistaPoblacions("mj").toString());
		bd.update("UPDATE POBLACIO SET NOM_TERRITORIAL = 'Canviada' WHERE CODI_INE = '400010' AND CODI_LLOGARET = '00'");
		assertEquals("[400010-01=Agulla, 400010-00=Canviada]", cache.llistaPoblacions("mj").toString());
	}

	@Test
	void obtenirPoblacionsAmbCriteriPassaCadaFiltreAlTME() throws Exception {
		bd.update(COLUMNES + "('400020', '00', 'mk', 'Vila', 'Municipi', 'B1', 'B5', 'B9', 'S', 'S'),"
				+ " ('400020', '01', 'mk', 'Barri', 'Municipi', 'B1', 'B5', 'B9', 'N', 'N'),"
				+ " ('400021', '00', 'mk', 'Altra', 'Altra', 'B2', 'B6', 'B8', 'S', 'S')");
		PoblacionsInDomainModel criteri = new PoblacionsInDomainModel();
		criteri.setCodiIdioma("mk");
		criteri.setCodiPartitJudicial("B5");
		// Only hamlet 00 of 400020 is in district B5 and current, so a single town comes back.
		criteri.setIndVigencia("S");

		PoblacionsDomainModel p = cache.obtenirPoblacions(criteri).get(0);
		assertEquals("400020|00|B1|B5|B9|S|S|S|Municipi|Vila", String.join("|", p.getCodiIne(), p.getCodiLlogaret(),
				p.getCodiComarca(), p.getCodiPartitJudicial(), p.getCodiProvincia(), p.getIndCodiCat(),
				p.getIndVigencia(), p.getIndVigenciaIdioma(), p.getNomMunicipi(), p.getNomTerritorial()));
		// A second call with the same criteria again gives one town.
		assertEquals(1, cache.obtenirPoblacions(criteri).size());

		criteri = new PoblacionsInDomainModel();
		criteri.setCodiIdioma("mk");
		criteri.setCodiIne("400020");
		criteri.setCodiLlogaret("01");
		// No vigencia filter is set here, so hamlet 01, marked N, is found.
		assertEquals("400020-01", codis(cache.obtenirPoblacions(criteri)));

		// No town of comarca B1 is in province B8: an empty list, not null.
		criteri = new PoblacionsInDomainModel();
		criteri.setCodiIdioma("mk");
		criteri.setCodiComarca("B1");
		criteri.setCodiProvincia("B8");
		assertEquals(List.of(), cache.obtenirPoblacions(criteri));
	}

	@Test
	void obtenirPoblacionsPerCodisRepElLlogaretPrimerIDonaTambeLesNoVigents() throws Exception {
		bd.update(COLUMNES + "('400030', '00', 'ml', 'Centre', 'Centre', NULL, NULL, 'B8', 'S', 'S'),"
				+ " ('400030', '01', 'ml', 'Raval', 'Centre', NULL, NULL, 'B8', 'S', 'N'),"
				+ " ('400031', '00', 'ml', 'Altre', 'Altre', NULL, NULL, 'B7', 'S', 'S')");

		// Arguments run hamlet, INE code, province, language. A null hamlet returns every hamlet
		// of the INE code, the non-current 01 included.
		assertEquals("400030-00, 400030-01", codis(cache.obtenirPoblacions(null, "400030", null, "ml")));
		assertEquals("400030-01", codis(cache.obtenirPoblacions("01", "400030", null, "ml")));
		// Empty codes are no filter.
		assertEquals("400031-00", codis(cache.obtenirPoblacions("", "", "B7", "ml")));
	}
}
