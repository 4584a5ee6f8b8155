/*
 * Keeps procedure-type lists per language, and per language plus specialty, in the
 * CACHE_LLARGA_DURADA Ehcache region. Every public method first reads its key and returns the
 * cached value on a hit, recording the hit through auditarAccesMestres. On a miss, the
 * per-language list comes from the inherited llistaTME and is stored by the caller. The two
 * specialty lists are built by private loaders that run the same named SQL query. The public
 * method then reads the entry back from the cache.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.model.domain.ClauExtesaDomainModel;
import cat.gencat.justicia.utils.model.domain.ClauExtesaValorDomainModel;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Tipus procediments memoria cache
 * 
 */

@Service(value = "tipusProcediment")
public class TipusProcediment extends TMEUtils {

	/**
	 * Obtindre la descripcio d'un tipus de procediment
	 * 
	 * @param idTipusProcediment
	 * @param codiIdioma
	 * @return
	 * @throws JusticiaBusinessException
	 */
	public String descripcioTipusProcediment(final String idTipusProcediment,
			final String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;

		// The key LIST_TIPUS_PROCEDIMENT|<codiIdioma> is the same one llistaTipusProcediments
		// uses, so whichever method runs first fills the entry for both; a null codiIdioma yields
		// the key "LIST_TIPUS_PROCEDIMENT|null".
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_PROCEDIMENT|" + codiIdioma);

		// A miss loads the whole list for the language and caches it, so the lookup below always
		// searches a full list and never queries for a single id; only the hit branch audits here.
		if (elemAux == null) {
			// No la tenim a memoria cache
			llistaResultat = llistaTME("TmevwprocedimentsTra", codiIdioma);
			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_PROCEDIMENT|" + codiIdioma,
							llistaResultat));

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("DESC_TIPUS_PROCEDIMENT");
			// Unchecked cast: the entry under this key must hold a List of ClauValorDomainModel,
			// as both writers in this class store.
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}

		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat,
				idTipusProcediment);

		// An unknown id gives an empty string, not null, so callers can print the result directly.
		return (clauValor != null) ? clauValor.getValue() : "";

	}

	/**
	 * LListar el tipus de procediment segons camps cacheables
	 * 
	 * @return
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaTipusProcediments(
			final String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_PROCEDIMENT|" + codiIdioma);

		if (elemAux == null) {
			// Same view name and key as descripcioTipusProcediment, so both methods stay in step
			// on one cached list.
			llistaResultat = llistaTME("TmevwprocedimentsTra", codiIdioma);

			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_PROCEDIMENT|" + codiIdioma,
							llistaResultat));

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("LIST_TIPUS_PROCEDIMENT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}
		return llistaResultat;
	}

	/**
	 * Obtenim tots els tipussos de procediment per especialitat
	 * 
	 * @param codiIdioma
	 * @param especialitat
	 * @return
	 * @throws JusticiaBusinessException
	 */
	@SuppressWarnings("unchecked")
	public List<ClauValorDomainModel> llistaTipusProcedimentsXEspecialitat(
			final String codiIdioma, final String especialitat)
			throws JusticiaBusinessException {

		List<ClauValorDomainModel> llistaResultat = null;
		// For example, codiIdioma "es" and especialitat "10" give the key
		// "LIST_TIPUS_PROC_ESP|es|10", so each language and specialty pair is cached apart.
		Element elemAux = CacheManager
				.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_PROC_ESP|" + codiIdioma + "|" + especialitat);

		// The loader writes into the cache rather than returning the list, so the entry must be
		// read back after it runs.
		if (elemAux == null) {

			// auditar
			llistaTipusProcXEspecialitat(codiIdioma, especialitat);
			elemAux = CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.get("LIST_TIPUS_PROC_ESP|" + codiIdioma + "|"
							+ especialitat);
			// The loader catches and logs every exception without caching anything, so the entry
			// can still be missing here and the method then returns null.
			if (elemAux != null) {
				llistaResultat = (List<ClauValorDomainModel>) elemAux
						.getObjectValue();
			}

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("LIST_TIPUS_PROC_ESP");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}
		return llistaResultat;

	}

	@SuppressWarnings("unused")
	private void llistaTipusProcXEspecialitat(final String codiIdioma,
			final String especialitat) {
		try {

			// Accedim a audit

			auditarAccesMestres("LIST_TIPUS_PROC_ESP");

			// The query gets the language, the specialty and two flags; 'S' is a char literal and
			// goes into the map autoboxed as a Character.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			params.put("especialitat", especialitat);

			// The SQL text is looked up by name in mpQueries and run through jusDAO; each row is
			// expected as an Object[] with the code at index 0 and the description at index 1.
			List<Object[]> listRes = (List<Object[]>) jusDAO
					.cercarSentenciaSQL(
							(String) mpQueries.get("listTipusProcedimentXEsp"),
							params, null);

			List<ClauValorDomainModel> llistaResultat = new ArrayList<ClauValorDomainModel>();

			// Rows are kept in query order, and an empty result caches an empty list, so later
			// calls hit the cache instead of querying again.
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String) res[0],
						(String) res[1]));
			}
			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_PROC_ESP|" + codiIdioma + "|"
							+ especialitat, llistaResultat));

		} catch (Exception e) {
			// On failure nothing is cached, so the next call for the same key tries the query
			// again.
			JusticiaLogger.error(getClass(), e);
		}
	}

	/**
	 * llistar les clau extesesa per especialitat
	 * 
	 * @param codiIdioma
	 * @param especialitat
	 * @return
	 * @throws JusticiaBusinessException
	 */
	@SuppressWarnings("unchecked")
	public List<ClauExtesaValorDomainModel> llistaTipusProcXEspClauExtesa(
			final String codiIdioma, final String especialitat)
			throws JusticiaBusinessException {

		List<ClauExtesaValorDomainModel> llistaResultat = null;
		// This uses its own key prefix, LIST_TIPUS_PROC_ESP_EXT, so the extended list is cached
		// apart from the plain one for the same language and specialty.
		Element elemAux = CacheManager
				.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_PROC_ESP_EXT|" + codiIdioma + "|"
						+ especialitat);

		if (elemAux == null) {
			// auditar
			llistaTipusProcXEspeClauExtesa(codiIdioma, especialitat);
			elemAux = CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.get("LIST_TIPUS_PROC_ESP_EXT|" + codiIdioma + "|"
							+ especialitat);
			// A null entry after loading means the loader failed and logged it; the method returns
			// null.
			if (elemAux != null) {
				llistaResultat = (List<ClauExtesaValorDomainModel>) elemAux
						.getObjectValue();
			}

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("LIST_TIPUS_PROC_ESP_EXT");
			llistaResultat = (List<ClauExtesaValorDomainModel>) elemAux
					.getObjectValue();
		}
		return llistaResultat;

	}

	@SuppressWarnings("unused")
	private void llistaTipusProcXEspeClauExtesa(final String codiIdioma,
			final String especialitat) {
		try {

			// Accedim a audit

			auditarAccesMestres("LIST_TIPUS_PROC_ESP_EXT");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			params.put("especialitat", especialitat);

			// This runs the same listTipusProcedimentXEsp query as the plain loader; only the
			// objects built from the rows differ.
			List<Object[]> listRes = (List<Object[]>) jusDAO
					.cercarSentenciaSQL(
							(String) mpQueries.get("listTipusProcedimentXEsp"),
							params, null);

			List<ClauExtesaValorDomainModel> llistaResultat = new ArrayList<ClauExtesaValorDomainModel>();
			ClauExtesaDomainModel clauExtDM = new ClauExtesaDomainModel();

			for (Object[] res : listRes) {
				clauExtDM = new ClauExtesaDomainModel();
				// The filter field holds the description with accents removed; for example "Acció"
				// becomes "Accio". The raw description is kept as the value.
				clauExtDM.setFiltreExtra(StringUtils.stripAccents((String) res[1]));
				clauExtDM.setId((String) res[0]);
				llistaResultat.add(new ClauExtesaValorDomainModel(clauExtDM,
						(String) res[1]));
			}

			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_PROC_ESP_EXT|" + codiIdioma
							+ "|" + especialitat, llistaResultat));

		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
	}

}
