package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Caches ambit lists per language and specialty ambit codes in the CACHE_LLARGA_DURADA ehcache
 * region, loading them from the database on a miss.
 */
@Service("ambitJurisdiccio")
public class AmbitJurisdiccio extends TMEUtils {


	// AMBIT JURISDICCIO
	/**
	 * S'obtè la descripció de l'ambit jurisdiccio a partir del seu codi i idioma
	 *
	 * @param codiAmbitJuris
	 * @param codiIdioma
	 * @return Una cadena representativa de la descripció de l'ambit
	 * jurisdiccio
	 */
	public String descripcioAmbitJurisdiccio(String codiAmbitJuris, String codiIdioma) {
		List<ClauValorDomainModel> llistaResultat = null;
		// obtenim l'element de la memory cache corresponent a les llistaResultats d'àmbit jurisdicció
		Element elemAux = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).get(CacheConstants.LIST_AMBIT_JURIS + CacheConstants.SEP + codiIdioma);
		// On a miss the list is loaded and stored, then read back; if loading failed nothing was
		// stored and the list stays null.
		if (elemAux == null) {
			// es cerca i s'inclou si cal en la cache
			llistaAmbitJurisdiccioCache(codiIdioma);

			elemAux = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).get(CacheConstants.LIST_AMBIT_JURIS + CacheConstants.SEP + codiIdioma);

			if (elemAux != null) {
				llistaResultat = (List<ClauValorDomainModel>)elemAux.getObjectValue();
			}
		} else {
			// Only a cache hit is audited here; a miss is audited by the loader under
			// LIST_AMBIT_JURIS_BDD.
			auditarAccesMestres(CacheConstants.DESC_AMBIT_JURIS);
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		// A partir de llistaResultats obtinguda, retorna la descripció que correspongui al codiAmbitJuris
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiAmbitJuris);
		// Returns an empty string, never null, when the code, list or matching entry is missing.
		return clauValor != null ? clauValor.getValue() : "";
	}


	/**
	 * S'obtè la llista de l'ambit jurisdiccio a partir del codi d'idioma
	 *
	 * @param codiIdioma
	 *            Codi de l'idioma utilitzat per la cerca en l'aplicació
	 * @return La llista de clau-valor dels àmbits jurisdiccionals
	 */
	public List<ClauValorDomainModel> llistaAmbitJurisdiccio(String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		// obtenim l'element de la memory cache corresponent a les llistaResultats d'àmbit jurisdicció
		Element elemAux = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).get(CacheConstants.LIST_AMBIT_JURIS + CacheConstants.SEP + codiIdioma);
		// Same miss-then-reload pattern as descripcioAmbitJurisdiccio, so this may return null if
		// the database lookup failed.
		if (elemAux == null) {
			// es cerca i s'inclou si cal en la cache
			llistaAmbitJurisdiccioCache(codiIdioma);

			elemAux = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).get(CacheConstants.LIST_AMBIT_JURIS + CacheConstants.SEP + codiIdioma);
			if (elemAux != null) {
				llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else	{
			auditarAccesMestres(CacheConstants.LIST_AMBIT_JURIS);
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		return llistaResultat ;
	}


	/**
	 * Cerca a la bdd la llista d'ambit jurisdicció i la guarda en la cache
	 *
	 * @param codiIdioma
	 *            : codi de l'idioma que es vol obtenir per la cerca d'ambit
	 *            jurisdicció
	 */
	@SuppressWarnings("unchecked")
	private void llistaAmbitJurisdiccioCache(String codiIdioma) {
		// Any failure, including a missing query in mpQueries, is only logged, so callers see it
		// as a cache miss.
		try {
			auditarAccesMestres(CacheConstants.LIST_AMBIT_JURIS_BDD);
			// preparació de paràmetres per la query
			Map<String, Object> params = new HashMap<String, Object>();
			// The cache key carries only the language, so every stored list must be filtered by
			// that language alone.
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');

			// Each row is expected as [code, description], both Strings; other column types fail
			// the cast and are only logged.
			List<Object[]> listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String) mpQueries.get("listAmbitJuris"), params, null);

			// es prepara el resultat final amb la llista de clau-valor
			List<ClauValorDomainModel> llistaResultat = new ArrayList<ClauValorDomainModel>();
			for(Object[] res : listRes){
				llistaResultat.add(new ClauValorDomainModel((String)res[0], (String)res[1]));
			}

			// es guarda en la cache
			CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).put(
					new Element(CacheConstants.LIST_AMBIT_JURIS + CacheConstants.SEP + codiIdioma, llistaResultat));
		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
	}

	/**
	 * Obtenir l'àmbit de l'especialitat de la cache o de la bdd
	 *
	 * @param especialitat
	 * @return l'identificador de l'àmbit, o null si no es troba
	 */
	public String obtenirAmbitEspecialitat(String especialitat) {
		String idAmbit = null;

		try {

			// A null specialty skips the lookup and returns null without auditing.
			if (especialitat != null) {


				// obtenim l'element de la memory cache corresponent a l'àmbit de l'especialitat
				Element elemAux = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).get(CacheConstants.AMBIT_ESPECIALITAT + CacheConstants.SEP + especialitat);
				if (elemAux == null) {
					// es cerca i s'inclou si cal en la cache
					codiAmbitEspecialitat(especialitat);
					elemAux = CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA).get(CacheConstants.AMBIT_ESPECIALITAT + CacheConstants.SEP + especialitat);
					if (elemAux != null) {
						idAmbit = (String) elemAux.getObjectValue();
					}
				} else {
					auditarAccesMestres(CacheConstants.AMBIT_ESPECIALITAT);
					idAmbit = (String) elemAux.getObjectValue();
				}
			}
		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
		return idAmbit;
	}



	/**
	 * Cerca a la bdd l'àmbit de l'especialitat i el guarda en la cache
	 * només si s'obté un únic resultat
	 *
	 * @param especialitat
	 */
	@SuppressWarnings("unchecked")
	public void codiAmbitEspecialitat(String especialitat) {
		try {
			auditarAccesMestres(CacheConstants.AMBIT_ESPECIALITAT_BDD);
			// preparació de paràmetres per la query
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			params.put("especialitat", especialitat);
			List<Object> listRes = (List<Object>) jusDAO.cercarSentenciaSQL((String) mpQueries.get("ambitEspecialitat"), params, null);
			// Only a single result is cached; zero or several rows leave the key absent, so every
			// later call hits the database again.
			if(!listRes.isEmpty() && listRes.size() == 1){
				// es guarda en la cache
				CacheManager.getInstance().getCache(CacheConstants.CACHE_LLARGA_DURADA)
					.put(new Element(CacheConstants.AMBIT_ESPECIALITAT + CacheConstants.SEP + especialitat, (String) listRes.get(0)));
			}
		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
	}
}
