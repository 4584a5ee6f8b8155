/*
 * Checks collaborator types, professional associations and AOC settings that the facade reads from
 * the TME. Each test writes under its own language or module code, so all tests share one database
 * without seeing each other's rows. One test updates a row to show the AOC settings are read again
 * on every call.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.CollegiProfessionalDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.ConfigAOCDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.TipusCollaboradorDomainModel;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Collaborator types, professional associations and AOC settings that the TME answers on every call. */
class EntitatsTmeTest extends ContextTaulesMestres {

	/**
	 * Inserts external entities from the given VALUES tuples. Each tuple must supply id, language,
	 * type, official code, name, short name and vigencia, in that order.
	 */
	static void entitats(String files) {
		bd.update("INSERT INTO ENTITAT_EXTERNA (ID_ENTITAT_EXTERNA, CODI_IDIOMA, CODI_TIPUS_ENTITAT, CODI_OFICIAL,"
				+ " NOM_ENTITAT, NOM_CURT_ENTITAT, IND_VIGENCIA) VALUES " + files);
	}

	@Test
	void obtenirTipusCollaboradorTMESenseCodiDonaTotsElsDeLIdioma() throws Exception {
		bd.update("INSERT INTO TIPUS_COLLABORADOR (CODI_TIPUS_COL, CODI_IDIOMA, NOM_TIPUS_COL) VALUES"
				+ " ('B2', 'mm', 'Dos'), ('B1', 'mm', 'U')");

		// A null code and an empty code both mean no filter: every type of the language comes
		// back, ordered by code, B1 before B2.
		for (String codi : new String[] { null, "" }) {
			assertEquals("B1=U, B2=Dos", cache.obtenirTipusCollaboradorTME(codi, "mm").stream()
					.map(t -> t.getCodiTipusCol() + "=" + t.getNomTipusCol()).collect(Collectors.joining(", ")));
		}
	}

	@Test
	void obtenirTipusCollaboradorTMEAmbCodiDonaNomesElDelCodi() throws Exception {
		// The insert has no column list, so each tuple must give all twelve columns in table
		// order; B1 is the related type that B2 points to.
		bd.update("INSERT INTO TIPUS_COLLABORADOR VALUES ('B1', 'mn', 'U', NULL, NULL, NULL, NULL, NULL, NULL, NULL,"
				+ " NULL, NULL), ('B2', 'mn', 'Procurador', 'B1', 'NIF', '[0-9]{8}', 'PRO{0}', 'N', 'S', 'I', 'U', 'C')");

		List<TipusCollaboradorDomainModel> tipus = cache.obtenirTipusCollaboradorTME("B2", "mn");
		assertEquals(1, tipus.size());
		TipusCollaboradorDomainModel t = tipus.get(0);
		// Each column of the B2 row maps to one getter, in the order of the insert.
		assertEquals("B2|Procurador|B1|NIF|[0-9]{8}|PRO{0}|N|S|I|U|C", String.join("|", t.getCodiTipusCol(),
				t.getNomTipusCol(), t.getCodiTipColRel(), t.getCodiTipusIdent(), t.getFormatIdentif(),
				t.getFormatUsuVirtual(), t.getIndLlistaTancada(), t.getIndLlistats(), t.getIndPerfilIAP(),
				t.getIndUnicInterv(), t.getIndColectiu()));
	}

	@Test
	void llistaCollegisProfessionalsDonaCodiOficialINomDeLEntitat() throws Exception {
		entitats("(4001, 'mo', 'BAD', 'B01', 'Col·legi U', 'CU', 'S'), (4002, 'mo', 'BAD', 'B02', 'Col·legi Dos', 'CD', 'S')");

		// Only entities in the id list are returned, keyed by official code with the full name as
		// value.
		assertEquals("[B01=Col·legi U]", cache.llistaCollegisProfessionals(List.of("4001"), "mo").toString());
		assertEquals("[B01=Col·legi U, B02=Col·legi Dos]",
				cache.llistaCollegisProfessionals(List.of("4001", "4002"), "mo").toString());
	}

	@Test
	void llistaCollegisProfessionalsPerCodiTipusEntitatDonaElsVigentsDelTipus() throws Exception {
		entitats("(4011, 'mp', 'BAD', 'B11', 'Nom U', 'NU', 'S'), (4012, 'mp', 'BAD', 'B12', 'Nom Dos', 'ND', 'N'),"
				+ " (4013, 'mp', 'BPR', 'B13', 'Nom Tres', 'NT', 'S')");

		// 4012 is not current and 4013 is of another type, so only 4011 is left.
		assertEquals("[B11=Nom U]", cache.llistaCollegisProfessionalsPerCodiTipusEntitat("BAD", "mp").toString());
	}

	@Test
	void llistaCollegisProfessionalsPerCodiTipusEntitatINomCurtDonaLIdDeLEntitat() throws Exception {
		entitats("(4021, 'mq', 'BAD', 'B21', 'Nom U', 'NU', 'S'), (4022, 'mq', 'BPR', 'B22', 'Nom Dos', 'ND', 'S')");

		// Unlike the two-argument form, this one keys by entity id. The flag picks the short name
		// when true and the full name when false.
		assertEquals("[4021=NU]", cache.llistaCollegisProfessionalsPerCodiTipusEntitat("BAD", "mq", true).toString());
		assertEquals("[4021=Nom U]", cache.llistaCollegisProfessionalsPerCodiTipusEntitat("BAD", "mq", false).toString());
	}

	@Test
	void obtenirCodiOficialsCollegiProfessionalDonaElDeLEntitat() throws Exception {
		entitats("(4031, 'mr', 'BAD', 'B31', 'Nom U', 'NU', 'S'), (4032, 'mr', 'BAD', 'B32', 'Nom Dos', 'ND', 'S')");

		// Only the asked entity comes back, as official code and name.
		assertEquals("[B31=Nom U]", cache.obtenirCodiOficialsCollegiProfessional("4031", "mr").toString());
	}

	@Test
	void llistaCollegisProfessionalsEntitatDonaLesDadesDeLEntitat() throws Exception {
		entitats("(4041, 'ms', 'BAD', 'B41', 'Nom U', 'NU', 'S'), (4042, 'ms', 'BPR', 'B42', 'Nom Dos', 'ND', 'S'),"
				+ " (4043, 'ms', 'BPR', 'B43', 'Nom Tres', 'NT', 'S')");

		List<CollegiProfessionalDomainModel> collegis = cache.llistaCollegisProfessionalsEntitat(List.of("4041"), "ms");
		assertEquals(1, collegis.size());
		CollegiProfessionalDomainModel c = collegis.get(0);
		assertEquals("4041|BAD|Nom U|NU", c.getIdEntitatExterna() + "|" + c.getCodiTipusEntitatExterna() + "|"
				+ c.getNomEntitatExterna() + "|" + c.getNomCurtEntitatExterna());
		// Entities of different types come back together when their ids are listed, here 4041 of
		// type BAD and 4043 of type BPR.
		assertEquals("4041, 4043", cache.llistaCollegisProfessionalsEntitat(List.of("4041", "4043"), "ms").stream()
				.map(e -> String.valueOf(e.getIdEntitatExterna())).collect(Collectors.joining(", ")));
	}

	@Test
	void obtenirConfiguracioTMEAocLlegeixElsParametresDelModulACadaCrida() throws Exception {
		// The extra parameter altre has no field and is ignored.
		bd.update("INSERT INTO CONFIGURACIO_AOC (CODI_MODUL, CODI_PARAM, VALOR_PARAM) VALUES ('/b1', 'urlPSA', 'http://psa'),"
				+ " ('/b1', 'proxyHost', 'proxy'), ('/b1', 'proxyPort', '3128'), ('/b1', 'altre', 'x')");

		ConfigAOCDomainModel c = cache.obtenirConfiguracioTMEAoc("/b1");
		assertEquals("http://psa|proxy|3128", c.getUrlPsa() + "|" + c.getProxyHost() + "|" + c.getProxyPort());
		// The new URL shows on the next call, so these settings are not kept in cache.
		bd.update("UPDATE CONFIGURACIO_AOC SET VALOR_PARAM = 'http://nova' WHERE CODI_MODUL = '/b1' AND CODI_PARAM = 'urlPSA'");
		assertEquals("http://nova", cache.obtenirConfiguracioTMEAoc("/b1").getUrlPsa());
	}

	@Test
	void obtenirConfiguracioTMEAocSenseUrlPSAEsUnErrorDeConnectivitat() {
		bd.update("INSERT INTO CONFIGURACIO_AOC (CODI_MODUL, CODI_PARAM, VALOR_PARAM) VALUES ('/b2', 'proxyHost', 'proxy')");

		// A module without urlPSA fails with the message key of a connectivity error, even though
		// its proxy host is set.
		JusticiaBusinessException e = assertThrows(JusticiaBusinessException.class,
				() -> cache.obtenirConfiguracioTMEAoc("/b2"));
		assertEquals("jsp.signatura.errorConnectivitatTME", e.getMessage());
	}
}
