package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.logger.JusticiaLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Classe encarregada de la lectura de especialitats
 */
@Service("especialitat")
public class Especialitat extends CacheComu {

	/**
	 * Mètode utilitzat per obtenir la descripció del codi d'especialitat a
	 * partir del codi de l'ambit juris, el codi d'unitat funcional i el codi de
	 * l'idioma
	 * 
	 * @param codiAmbitJuris
	 *            Codi de l'ambit juris
	 * @param codiTipusUnitatFun
	 *            Codi de l'unitat funcional
	 * @param codiIdioma
	 *            Codi de l'idioma
	 * @return String Descripcio especialitat
	 */
	public String descripcioEspecialitat(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma) {
		// Stays null when either code is null, when the lookup finds no row or more than one, or
		// when the database call fails; callers must handle null.
		String descrip = null;
		Element elemAux;
		if (codiAmbitJuris != null && codiTipusUnitatFun != null) {
			// The key joins language, ambit and unit type with "|", e.g.
			// "DESC_ESPECIALITAT|ca|X|Y"; the loader must build exactly the same key or the
			// re-read misses.
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("DESC_ESPECIALITAT" + "|" + codiIdioma
					+ "|" + codiAmbitJuris + "|" + codiTipusUnitatFun);
			if (elemAux == null) {
				// The loader only fills the cache, so the value is read back from the cache
				// afterwards; a miss here means the query gave zero or several rows.
				descripcioEspecialitatBDD(codiIdioma, codiAmbitJuris, codiTipusUnitatFun);
				elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("DESC_ESPECIALITAT" + "|" + codiIdioma
						+ "|" + codiAmbitJuris + "|" + codiTipusUnitatFun);
				if (elemAux != null) {
					descrip = (String) elemAux.getObjectValue();
				}
			} else {
				// Auditing is done only on a cache hit; the database path audits separately inside
				// the loader.
				auditarAccesMestres("DESC_ESPECIALITAT");
				descrip = (String) elemAux.getObjectValue();
			}
		}
		return descrip;
	}

	/**
	 * Llista de la descripció especialitat de la base de dades Aquest mètode
	 * l'utilitza <code>descripcioEspecialitat</code> en el cas de no trobar el
	 * valor a la Caché
	 * 
	 * @param codiIdioma
	 *            Codi de l'idioma
	 * @param codiAmbitJuris
	 *            Codi de l'ambit juris
	 * @param codiTipusUnitatFun
	 *            Codi de l'unitat funcional
	 */
	@SuppressWarnings("unchecked")
	private void descripcioEspecialitatBDD(String codiIdioma, String codiAmbitJuris, String codiTipusUnitatFun) {
		try {
			auditarAccesMestres("DESC_ESPECIALITAT_BDD");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			// The query parameters are single characters, not strings, unlike the "S" strings used
			// in FormatFitxer and Implicacio.
			params.put("indVigenciaIdioma", 'S'); /* codiAmbitJuris i codiTipusUnitatFun no poden ser nulls */
			params.put("codiAmbitJuris", codiAmbitJuris);
			params.put("codiTipusUnitat", codiTipusUnitatFun);

			List<Object> listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("descEspecialitat"), params,
					null);
			if (!listRes.isEmpty()) {
				// Only a single-row result is cached; with several rows nothing is stored and the
				// caller gets null.
				if ((listRes.size() == 1)) {
					CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element(
							"DESC_ESPECIALITAT" + "|" + codiIdioma + "|" + codiAmbitJuris + "|" + codiTipusUnitatFun, (String) listRes.get(0)));
				}
			}
		} catch (Exception e) {
			// Errors are logged and swallowed, so a failing query looks the same as "not found".
			JusticiaLogger.error(this.getClass(), e);
		}
	}
	
	
	/**
	 * Mètode utilitzat per obtenir l'especialitat d'una unitat a partir de l'idUnitat i el codiIdioma
	 * @param codiIdioma Codi de l'idioma
	 * @param idUnitat Identificador de la unitat
	 * @return String Descripcio especialitat
	 */
	public String especialitatUnitat(String codiIdioma, String idUnitat) {
		String especialitat = null;
		Element elemAux;
		// Any exception, including from the loader, is logged and turned into a null result.
		try {
			if (idUnitat != null) {
				elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("ESPECIALITAT_UNITAT" + "|" + codiIdioma
						+ "|" + idUnitat);
				if (elemAux == null) {
					obtenirEspecialitatUnitat(codiIdioma, idUnitat);
					elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("ESPECIALITAT_UNITAT" + "|" + codiIdioma
							+ "|" + idUnitat);
					if (elemAux != null) {
						especialitat = (String) elemAux.getObjectValue();
					}
				} else {
					auditarAccesMestres("ESPECIALITAT_UNITAT");
					especialitat = (String) elemAux.getObjectValue();
				}

			}
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e);
		}
		return especialitat;
	}
	
	/**
	 * Llista de la descripció especialitat de la base de dades Aquest mètode l'utilitza <code>especialitatUnitat</code> en el cas de no trobar el valor a la Caché
	 * @param codiIdioma Codi de l'idioma
	 * @param idUnitat Identificador de la unitat
	 */
	public void obtenirEspecialitatUnitat(String codiIdioma, String idUnitat) {

		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			params.put("idUnitat", idUnitat);

			// The result is cast to String when cached, so the query must return one text column.
			List<Object> listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("especialitatUnitat"), params, null);
			if (!listRes.isEmpty()) {
				if ((listRes.size() == 1)) {
					CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("ESPECIALITAT_UNITAT" + "|" + codiIdioma + "|" + idUnitat, (String) listRes
							.get(0)));
				}
			}
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e);
		}
	}

}
