/*
 * Checks the audit side of the facade. With cache.audit on, repeated reads of one indicator send
 * an XML message of type INDICADORS to queue GEN at the configured interval. With it off, nothing
 * is sent. Entries the facade stores are visible through Spring's cache manager and in its log
 * dump.
 */
package cat.gencat.justicia.cache.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.jms.ConnectionFactory;
import javax.jms.TextMessage;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

class AuditoriaTest extends ContextTaulesMestres {

	/**
	 * Builds a JMS template on the context's connection factory; the 500 ms receive timeout lets
	 * assertNull wait briefly and then get null when no message arrived.
	 */
	private static JmsTemplate cua(AnnotationConfigApplicationContext ctx) {
		JmsTemplate jms = new JmsTemplate(ctx.getBean(ConnectionFactory.class));
		jms.setReceiveTimeout(500);
		return jms;
	}

	@Test
	void ambIntervalDosCadaDosEncertsDUnIndicadorEnviaUnMissatgeIReiniciaElComptador() throws Exception {
		// Both properties are set before the context starts so its beans see them, and cleared in
		// finally so later contexts in the same JVM start without auditing.
		System.setProperty("cache.audit", "true");
		System.setProperty("cache.auditInterval", "2");
		try (AnnotationConfigApplicationContext auditat = new AnnotationConfigApplicationContext(
				"cat.gencat.justicia.cache.utils")) {
			CacheTaulesMestresGlobals facana = auditat.getBean(CacheTaulesMestresGlobals.class);
			// The row goes through this context's own data source, under a language code no other
			// test uses.
			new JdbcTemplate(auditat.getBean(DataSource.class))
					.update("INSERT INTO SEXE (CODI_SEXE, CODI_IDIOMA, DESC_SEXE) VALUES ('H', 'x1', 'Home')");
			JmsTemplate jms = cua(auditat);
			String esperat = "<xml-fragment xmlns:xb=\"http://xmlbeans.model.gen.justicia.gencat.cat\">"
					+ "<xb:modul>CACHE</xb:modul><xb:indicador>LIST_SEXE</xb:indicador>"
					+ "<xb:frequencia>2</xb:frequencia></xml-fragment>";

			facana.llistaSexes("x1");
			facana.llistaSexes("x1");
			// Three calls pass before the first message and two more before the second, so the
			// first call does not count toward the interval of two, and after each message the
			// count starts again.
			assertNull(jms.receive("GEN"));
			facana.llistaSexes("x1");
			TextMessage missatge = (TextMessage) jms.receive("GEN");
			assertEquals(esperat, missatge.getText());
			assertEquals("INDICADORS", missatge.getJMSType());

			facana.llistaSexes("x1");
			assertNull(jms.receive("GEN"));
			facana.llistaSexes("x1");
			assertEquals(esperat, ((TextMessage) jms.receive("GEN")).getText());
		} finally {
			System.clearProperty("cache.audit");
			System.clearProperty("cache.auditInterval");
		}
	}

	@Test
	void senseAuditoriaNoSEnviaRes() {
		bd.update("INSERT INTO SEXE (CODI_SEXE, CODI_IDIOMA, DESC_SEXE) VALUES ('H', 'x2', 'Home')");
		for (int i = 0; i < 3; i++) {
			cache.llistaSexes("x2");
		}
		// The shared context was started without cache.audit, so three reads leave the queue empty
		// for the whole receive timeout.
		assertNull(cua(context).receive("GEN"));
	}

	@Test
	void elGestorDeCacheDeSpringVeuLesEntradesQueGuardaLaFacana() {
		bd.update("INSERT INTO SEXE (CODI_SEXE, CODI_IDIOMA, DESC_SEXE) VALUES ('D', 'x3', 'Dona')");
		cache.llistaSexes("x3");

		// Keys in CACHE_LLARGA_DURADA take the form indicator|language, here LIST_SEXE|x3, and the
		// stored value prints as the list the facade returned.
		assertEquals("[D=Dona]", String.valueOf(
				cache.cacheManager().getCache("CACHE_LLARGA_DURADA").get("LIST_SEXE|x3").get()));
		try (RegistreLog log = new RegistreLog(CacheTaulesMestresGlobals.class)) {
			cache.mostrarCache();
			assertTrue(log.conte("LIST_SEXE|x3"));
		}
	}
}
