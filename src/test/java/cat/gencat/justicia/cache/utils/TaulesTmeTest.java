/*
 * Runs the same three checks over several key/value tables of the TME: a list of the rows in force
 * sorted by value, a description by code, and an extended list whose filter has its accents
 * removed. Each check seeds a view for one language, calls the method under test, then overwrites
 * every value and calls again, so an unchanged answer proves it came from the cache. Every test
 * passes a language code of its own, which keeps its rows and its cached entries apart from those
 * of the other tests. The last tests cover a failing query, whose error is not cached, and an
 * unknown table name.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauExtesaValorDomainModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Key/value tables that the TME answers, cached per language under keys like LIST_PAIS|idioma. */
class TaulesTmeTest extends ContextTaulesMestres {

	/**
	 * One call under test on a single string, a language or a code; it may throw so that the
	 * checked exceptions of the cache methods pass through the helpers.
	 */
	interface Crida<T> {
		T amb(String valor) throws Exception;
	}

	/** Rows "codi=valor" (in force) or "codi=valor=N" of a TME view in the language. */
	static void files(String taula, String idioma, String... files) {
		for (String fila : files) {
			// For "B3=Antiga=N" this gives B3, Antiga and N, so the row is stored out of force;
			// "B1=Zeta" has only two parts and the row gets 'S'.
			String[] c = fila.split("=");
			bd.update("INSERT INTO " + taula + " (CODI, CODI_IDIOMA, VALOR, IND_VIGENCIA) VALUES (?, ?, ?, ?)",
					c[0], idioma, c[1], c.length > 2 ? c[2] : "S");
		}
	}

	static void canviaValors(String taula, String idioma) {
		// Overwrites every value of the language, so a later answer that still shows the first
		// values must come from the cache.
		bd.update("UPDATE " + taula + " SET VALOR = 'Canviat' WHERE CODI_IDIOMA = ?", idioma);
	}

	/** The rows in force, in the order of their values; later calls are served from the cache. */
	static void llista(String taula, String idioma, Crida<List<?>> llista) throws Exception {
		// B3 is out of force and must not show up in the list.
		files(taula, idioma, "B1=Zeta", "B2=Alfa", "B3=Antiga=N");
		// Alfa comes before Zeta although B2 follows B1, so the list is sorted by value, not by
		// code.
		assertEquals("[B2=Alfa, B1=Zeta]", llista.amb(idioma).toString());
		canviaValors(taula, idioma);
		assertEquals("[B2=Alfa, B1=Zeta]", llista.amb(idioma).toString());
	}

	/** "" for a code not in the list; the list it loads is the cached one of the list job too. */
	static void descripcio(String taula, String idioma, Crida<String> descripcio, Crida<List<?>> llista)
			throws Exception {
		files(taula, idioma, "B1=Alfa");
		assertEquals("Alfa", descripcio.amb("B1"));
		// A code absent from the list gives an empty string, not null.
		assertEquals("", descripcio.amb("B9"));
		canviaValors(taula, idioma);
		assertEquals("Alfa", descripcio.amb("B1"));
		// The list is asked for here for the first time, yet it shows Alfa and not Canviat: the
		// description calls loaded and cached the whole list.
		assertEquals("[B1=Alfa]", llista.amb(idioma).toString());
	}

	/** The filter is the value without accents; the extended list has its own cache key. */
	static void extesa(String taula, String idioma, Crida<List<ClauExtesaValorDomainModel>> extesa,
			Crida<List<?>> llista) throws Exception {
		files(taula, idioma, "B1=Països Bàltics");
		// Writes each entry as id|filter|value, with the entries joined by commas.
		Crida<String> text = i -> extesa.amb(i).stream()
				.map(e -> e.getKey().getId() + "|" + e.getKey().getFiltreExtra() + "|" + e.getValue())
				.collect(Collectors.joining(", "));
		// The filter drops the accents, "Països Bàltics" becoming "Paisos Baltics", while the
		// value keeps them.
		assertEquals("B1|Paisos Baltics|Països Bàltics", text.amb(idioma));
		canviaValors(taula, idioma);
		assertEquals("B1|Paisos Baltics|Països Bàltics", text.amb(idioma));
		// The plain list shows Canviat, so loading the extended list did not fill the plain list's
		// cache entry.
		assertEquals("[B1=Canviat]", llista.amb(idioma).toString());
	}

	@Test
	void llistaPaisosCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWPAISOS", "m1", cache::llistaPaisos);
	}

	@Test
	void descripcioPaisRetornaBuitSiNoHiEsIOmpleLaCacheDeLaLlista() throws Exception {
		// The lambda fixes the language, so the helper only has to pass the code.
		descripcio("TMEVWPAISOS", "m2", c -> cache.descripcioPais(c, "m2"), cache::llistaPaisos);
	}

	@Test
	void llistaPaisosExtesaTreuElsAccentsAlFiltre() throws Exception {
		extesa("TMEVWPAISOS", "m3", cache::llistaPaisosExtesa, cache::llistaPaisos);
	}

	@Test
	void llistaProvinciesCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWPROVINCIES", "m4", cache::llistaProvincies);
	}

	@Test
	void descripcioProvinciaRetornaBuitSiNoHiEsIOmpleLaCacheDeLaLlista() throws Exception {
		descripcio("TMEVWPROVINCIES", "m5", c -> cache.descripcioProvincia(c, "m5"), cache::llistaProvincies);
	}

	@Test
	void llistaProvinciesExtesaTreuElsAccentsAlFiltre() throws Exception {
		extesa("TMEVWPROVINCIES", "m6", cache::llistaProvinciesExtesa, cache::llistaProvincies);
	}

	@Test
	void llistaPartitsJudicialsCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWPARTITSJUDICIALS", "m7", cache::llistaPartitsJudicials);
	}

	@Test
	void descripcioPartitJudicialRetornaBuitSiNoHiEsIOmpleLaCacheDeLaLlista() throws Exception {
		descripcio("TMEVWPARTITSJUDICIALS", "m8", c -> cache.descripcioPartitJudicial(c, "m8"),
				cache::llistaPartitsJudicials);
	}

	@Test
	void descripcioPartitJudicialPerUnitatVaDeLaUnitatALaPoblacioIAlPartit() {
		// Unit 4001 points to town 400001, village 00, whose court district B7 gives "Partit Set";
		// unit 4002 points to 400002, which has no POBLACIO row.
		bd.update("INSERT INTO UNITAT (ID_UNITAT, CODI_IDIOMA, CODI_AMBIT_TERRITORIAL) VALUES"
				+ " (4001, 'm9', '400001'), (4002, 'm9', '400002')");
		bd.update("INSERT INTO POBLACIO (CODI_INE, CODI_LLOGARET, CODI_IDIOMA, CODI_PARTIT_JUDICIAL) VALUES"
				+ " ('400001', '00', 'm9', 'B7')");
		files("TMEVWPARTITSJUDICIALS", "m9", "B7=Partit Set");

		assertEquals("Partit Set", cache.descripcioPartitJudicialPerUnitat("4001", "m9"));
		// An unknown unit, and a unit whose town is missing.
		assertEquals("", cache.descripcioPartitJudicialPerUnitat("4999", "m9"));
		assertEquals("", cache.descripcioPartitJudicialPerUnitat("4002", "m9"));
	}

	@Test
	void llistaTipusProcedimentsCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWPROCEDIMENTSTRA", "ma", cache::llistaTipusProcediments);
	}

	@Test
	void descripcioTipusProcedimentRetornaBuitSiNoHiEsIOmpleLaCacheDeLaLlista() throws Exception {
		descripcio("TMEVWPROCEDIMENTSTRA", "mb", c -> cache.descripcioTipusProcediment(c, "mb"),
				cache::llistaTipusProcediments);
	}

	@Test
	void llistaTipusViesCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWTIPUSVIA", "mc", cache::llistaTipusVies);
	}

	@Test
	void descripcioTipusViaRetornaBuitSiNoHiEsIOmpleLaCacheDeLaLlista() throws Exception {
		descripcio("TMEVWTIPUSVIA", "md", c -> cache.descripcioTipusVia(c, "md"), cache::llistaTipusVies);
	}

	@Test
	void llistaIdiomesCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWIDIOMES", "me", cache::llistaIdiomes);
	}

	@Test
	void descripcioIdiomaRetornaBuitSiNoHiEsIOmpleLaCacheDeLaLlista() throws Exception {
		descripcio("TMEVWIDIOMES", "mf", c -> cache.descripcioIdioma(c, "mf"), cache::llistaIdiomes);
	}

	@Test
	void llistaEstatsNotificacioIAPCarregaElsVigentsIDespresServeixDeLaCache() throws Exception {
		llista("TMEVWESTATS_NOTIS_IAP", "mg", cache::llistaEstatsNotificacioIAP);
	}

	@Test
	void unaFallaDelTMEEsUnErrorDeConnectivitatQueNoQuedaALaCache() throws Exception {
		// Renaming the view makes the query fail.
		bd.execute("ALTER TABLE TMEVWESTATS_NOTIS_IAP RENAME TO TMEVWESTATS_NOTIS_IAP_B");
		try {
			JusticiaBusinessException e = assertThrows(JusticiaBusinessException.class,
					() -> cache.llistaEstatsNotificacioIAP("mh"));
			// The message is the key of the connectivity error, not the database's own text.
			assertEquals("jsp.signatura.errorConnectivitatTME", e.getMessage());
		} finally {
			// Restores the name even when an assertion fails, so the check below and other tests
			// still find the view.
			bd.execute("ALTER TABLE TMEVWESTATS_NOTIS_IAP_B RENAME TO TMEVWESTATS_NOTIS_IAP");
		}
		files("TMEVWESTATS_NOTIS_IAP", "mh", "B1=Llegida");
		// The same language now returns the inserted row, so the earlier failure was not kept in
		// the cache.
		assertEquals("[B1=Llegida]", cache.llistaEstatsNotificacioIAP("mh").toString());
	}

	@Test
	void unaRespostaDadesErrorEsUnaExcepcioAmbLaSevaDescripcio() {
		// Calls the Pais bean directly, giving the table name Desconeguda, for both the list and
		// the description.
		Pais pais = context.getBean(Pais.class);
		JusticiaBusinessException llista = assertThrows(JusticiaBusinessException.class,
				() -> pais.llistaTME("Desconeguda", "mi"));
		// The exception carries the error's own description as its message, for the list call and
		// the description call alike.
		assertEquals("Taula desconeguda al TME: Desconeguda", llista.getMessage());
		JusticiaBusinessException descripcio = assertThrows(JusticiaBusinessException.class,
				() -> pais.descripcioTME("Desconeguda", "B1", "mi"));
		assertEquals("Taula desconeguda al TME: Desconeguda", descripcio.getMessage());
	}
}
