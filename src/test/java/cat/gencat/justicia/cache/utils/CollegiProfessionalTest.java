/*
 * Checks lookups of a professional association by entity id, by official code and, for
 * procuradors, by judicial district. An association loaded by entity is also found by its code
 * without a new read.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.CollegiProfessionalDomainModel;

import org.junit.jupiter.api.Test;

class CollegiProfessionalTest extends ContextTaulesMestres {

	private static final String ENTITAT = "INSERT INTO ENTITAT_EXTERNA (ID_ENTITAT_EXTERNA, CODI_IDIOMA, CODI_TIPUS_ENTITAT, CODI_OFICIAL,"
			+ " NOM_ENTITAT, NOM_CURT_ENTITAT) VALUES ";

	@Test
	void collegiPerEntitatPerCodiIProcuradorDelPartitJudicial() {
		// The doubled quote is SQL escaping, so the stored name reads Col·legi d'Advocats A.
		bd.update(ENTITAT + "(3001, 'di', 'ADV', 'A08', 'Col·legi d''Advocats A', 'ICAA'), (3002, 'di', 'PRO', 'A0801', 'Col·legi de Procuradors A', 'ICPA')");
		// Both entities share district A801, yet the procurador lookup picks only the PRO entity
		// 3002.
		bd.update("INSERT INTO ENTITAT_EXTERNA_PARTIT (ID_ENTITAT_EXTERNA, CODI_PARTIT_JUDICIAL) VALUES (3001, 'A801'), (3002, 'A801')");

		assertEquals("3001|ADV|Col·legi d'Advocats A|ICAA|A08", text(cache.obtenirCollegiProfessionalPerEntitat("3001", "di")));
		assertEquals("3002|PRO|Col·legi de Procuradors A|ICPA|A0801", text(cache.obtenirCollegiProfessionalPerCodiCollegi("A0801", "di")));
		assertEquals("3002|PRO|Col·legi de Procuradors A|ICPA|A0801", text(cache.obtenirCollegiProfessionalPerPartitJudicialProcurador("A801", "di")));
		// Unknown ids, codes and districts give null.
		assertNull(cache.obtenirCollegiProfessionalPerEntitat("3999", "di"));
		assertNull(cache.obtenirCollegiProfessionalPerCodiCollegi("A99", "di"));
		assertNull(cache.obtenirCollegiProfessionalPerPartitJudicialProcurador("A999", "di"));
	}

	@Test
	void collegiCarregatPerEntitatQuedaDesatTambePelSeuCodi() {
		bd.update(ENTITAT + "(3003, 'dj', 'ADV', 'A17', 'Col·legi d''Advocats B', 'ICAB')");

		assertEquals("Col·legi d'Advocats B", cache.obtenirCollegiProfessionalPerEntitat("3003", "dj").getNomEntitatExterna());
		// The entity is renamed, yet the lookup by its code A17 still reads the old name, which
		// shows the first load also stored it under that code.
		bd.update("UPDATE ENTITAT_EXTERNA SET NOM_ENTITAT = 'Canviat' WHERE ID_ENTITAT_EXTERNA = 3003");
		assertEquals("Col·legi d'Advocats B", cache.obtenirCollegiProfessionalPerCodiCollegi("A17", "dj").getNomEntitatExterna());
	}

	/**
	 * Joins id, type, name, short name and code with | so one assertion checks them all.
	 */
	private static String text(CollegiProfessionalDomainModel c) {
		return c.getIdEntitatExterna() + "|" + c.getCodiTipusEntitatExterna() + "|" + c.getNomEntitatExterna() + "|"
				+ c.getNomCurtEntitatExterna() + "|" + c.getCodiCollegi();
	}
}
