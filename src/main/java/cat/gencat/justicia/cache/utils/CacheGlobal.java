package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.jms.JusticiaJMSExtDAO;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.ehcache.EhCacheCacheManager;
import org.springframework.cache.ehcache.EhCacheManagerFactoryBean;
import org.springframework.core.io.ClassPathResource;

/**
 * Component amb els serveis del cache comuns i globals
 *
 */
public class CacheGlobal {


	// control de cache

	@Value("${cache.audit:false}")
	private String auditCache;
	/**
	 * Interval is parsed on every audited call; a non-numeric value throws NumberFormatException
	 * and zero throws ArithmeticException in the modulo.
	 */
	@Value("${cache.auditInterval:1}")
	private String auditInterval;

	@Autowired
	@Qualifier("justiciaJMSAJExtDAO")
	private JusticiaJMSExtDAO justiciaJMSAJExtDAO;

	/**
	 * Nom de l'aplicacio que utilitza la classe cache
	 */
	protected String modul;

	public String getModul() {
		return modul;
	}

	public void setModul(String modul) {
		this.modul = modul;
	}

	// acumulador d'ocurrencies
	private Map<String, Long> mpIndicadorValor = new HashMap<String, Long>();

	/**
	 * sout controlat que nomes funciona en els entorns LOC i TEST per no embrutar els logs.
	 * @param msg
	 */
	private void printar( String msg){

		// Output goes to stdout only when the system property entorn is LOC or TEST.
		if (("LOC".equals(System.getProperty("entorn"))) || ("TEST".equals(System.getProperty("entorn")))   )    {
			System.out.println ( msg);
		}

	}





	/**
	 * Rep l'indicador que es vol controlar i n'acumula les ocurrencies en un contador.
	 * Cada cop que el contador arriba a un multiple de l'interval d'auditoria
	 * s'envia un missatge JMS amb l'indicador i es reinicia el contador.
	 * Controlat via propietat cache.audit=true
	 *
	 * @param indicador
	 */
	public synchronized void auditarAccesMestres(String indicador) {

		printar ( "Indicador: " +  indicador  );
		printar ( "Parametres inicialitzacio (en el PostConstruct) -> "
				+ "auditCache:" + auditCache
				+ ", auditInterval:" + auditInterval
				+ ", modul:" + modul );


		// si el control esta desactivat, no fem res (cache.audit = false pot servir per fer proves )
		if (Boolean.parseBoolean(auditCache)) {

			long valorActual;
			// si ja existeix el contador, augmentem el valor del indicador, sino el creem
			if (null != mpIndicadorValor.get(indicador)) {

				// Counter grows by one per call; with auditInterval 3 the third call sends a
				// message with frequencia 3 and resets it to 0.
				valorActual = mpIndicadorValor.get(indicador) + 1;
			} else {
				valorActual = 1;
			}

			long valorFrontera = Long.parseLong(auditInterval);

			//mirem si hem arribat al llindar
			if (0 == (valorActual % valorFrontera)) {
				// Creem el XML que descriu l'indicador
				// Si el modul no te valor el possem a CACHE
				String modulMissatge;
				// A module that was never set is reported as CACHE.
				if (modul != null) {
					modulMissatge = modul;
				} else {
					modulMissatge = "CACHE";
				}
				// Module and indicator are concatenated without escaping, so they must not contain
				// XML markup.
				String missatge = "<xml-fragment xmlns:xb=\"http://xmlbeans.model.gen.justicia.gencat.cat\">" +
						"<xb:modul>" + modulMissatge + "</xb:modul>" +
						"<xb:indicador>" + indicador + "</xb:indicador>" +
						"<xb:frequencia>" + valorActual + "</xb:frequencia>" +
						"</xml-fragment>";

				// i ho enviem per JMS
				justiciaJMSAJExtDAO.sendJmsMessage("GEN", "INDICADORS", missatge);
				// reiniciem el contador a zero
				mpIndicadorValor.put(indicador, 0L);
			} else {

				// sino nomes el sobreescrivim
				mpIndicadorValor.put(indicador, valorActual);
			}


		}

	}

	public void mostrarCache() {
		// Keys are cast to String for logging; every key stored by these classes is a String.
		List<?> llistaKeys = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).getKeys();

		for(int i=0; i<llistaKeys.size();i++){
			JusticiaLogger.debug(getClass(), "Key " + i + ": " + (String) llistaKeys.get(i));
		}

	}
	public org.springframework.cache.CacheManager cacheManager() {
	    return new EhCacheCacheManager(ehCacheCacheManager().getObject());
	}


	/**
	 * Shared flag makes the factory reuse the singleton CacheManager that
	 * CacheManager.getInstance() returns elsewhere.
	 */
	public EhCacheManagerFactoryBean ehCacheCacheManager() {
	    EhCacheManagerFactoryBean cmfb = new EhCacheManagerFactoryBean();
	    cmfb.setConfigLocation(new ClassPathResource("ehcache.xml"));
	    cmfb.setShared(true);
	    cmfb.afterPropertiesSet();
	    return cmfb;
	}

   /**
	 * Retorna el ClauValorDomainModel de la clau indicada
	 *
	 * @param llistaClauValor
	 *            : llista amb ClauValorDomainModel
	 * @param clau
	 *            : clau a cercar en la llista
	 *
	 * @return la clau valor amb el valor indicat
	 */
	public ClauValorDomainModel cercaClauValor(List<ClauValorDomainModel> llistaClauValor, String clau) {
		ClauValorDomainModel clauValorDomainModelAux = null;
		// Null key or list yields null; the first matching entry wins when keys repeat.
		if (clau != null && llistaClauValor != null) {
			Iterator<ClauValorDomainModel> it = llistaClauValor.iterator();
			while (it.hasNext()) {
				clauValorDomainModelAux = it.next();
				if (clau.equals(clauValorDomainModelAux.getKey())) {
					return clauValorDomainModelAux;
				}
			}
		}

		return null;
	}

}
