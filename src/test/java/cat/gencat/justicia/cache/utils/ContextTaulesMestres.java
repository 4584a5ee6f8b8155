package cat.gencat.justicia.cache.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts once, for every test class, the context the way a caller does (-Dentorn=LOC, a scan of
 * the package) and gives the facade and the database the tests write their rows to.
 */
abstract class ContextTaulesMestres {

	static AnnotationConfigApplicationContext context;
	static CacheTaulesMestresGlobals cache;
	static JdbcTemplate bd;

	@BeforeAll
	static void arrencar() {
		// @BeforeAll runs for every subclass, but the fields are static. This check starts the
		// context once for the whole run, and all classes share its cache and database.
		if (context == null) {
			// The property must be set before the context is built.
			System.setProperty("entorn", "LOC");
			context = new AnnotationConfigApplicationContext("cat.gencat.justicia.cache.utils");
			cache = context.getBean("cacheTaulesMestresGlobals", CacheTaulesMestresGlobals.class);
			bd = new JdbcTemplate(context.getBean(DataSource.class));
		}
	}

	/** Keeps what a class logs, debug included, until it is closed. */
	static final class RegistreLog extends Handler implements AutoCloseable {

		final List<LogRecord> registres = new ArrayList<>();
		private final Logger logger;

		RegistreLog(Class<?> classe) {
			logger = Logger.getLogger(classe.getName());
			// FINE lets debug records through to this handler.
			logger.setLevel(Level.FINE);
			logger.addHandler(this);
		}

		boolean conte(String text) {
			// getMessage is the raw message before its parameters are filled in. String.valueOf
			// keeps a null message from throwing.
			return registres.stream().anyMatch(r -> String.valueOf(r.getMessage()).contains(text));
		}

		@Override
		public void publish(LogRecord registre) {
			registres.add(registre);
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
			logger.removeHandler(this);
		}
	}
}
