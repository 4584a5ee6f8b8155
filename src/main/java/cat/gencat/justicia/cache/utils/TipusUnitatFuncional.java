/*
 * Gives functional-unit-type codes and descriptions per language, cached as a single list under
 * LIST_TIPUS_UNITAT_FUNCI|<codiIdioma> in the CACHE_LLARGA_DURADA Ehcache region. On a miss, both
 * public methods call the private loader, which runs the listTipusUnitatFunci query and caches the
 * rows. The methods then read the entry back. The description lookup searches that same list with
 * cercaClauValor, so one cached entry serves both methods.
 */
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
 * Tipus Unitat Funcional
 */

@Service(value = "tipusUnitatFuncional")
public class TipusUnitatFuncional extends TMEUtils {

	/**
	 * Obtindre la descripcio
	 * 
	 * @param codiTipusUnitatFuncional
	 * @return
	 */

	
	public String descripcioTipusUnitatFuncional(
			final String codiTipusUnitatFuncional, final String codiIdioma) {

		List<ClauValorDomainModel> llistaResultat = null;

		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_UNITAT_FUNCI|" + codiIdioma);

		// On a miss, the loader caches the list as a side effect; if it fails, the entry stays
		// missing and llistaResultat stays null when it reaches cercaClauValor.
		if (elemAux == null) {

			llistaTipusUnitatFuncionalCache(codiIdioma);
			elemAux = CacheManager.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.get("LIST_TIPUS_UNITAT_FUNCI|" + codiIdioma);
			if (elemAux != null) {

				llistaResultat = (List<ClauValorDomainModel>) elemAux
						.getObjectValue();

			}

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("DESC_TIPUS_UNITAT_FUNCI");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}

		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat,
				codiTipusUnitatFuncional);

		// An unknown code gives an empty string rather than null.
		return (clauValor != null) ? clauValor.getValue() : "";

	}

	/**
	 * Llistar unitats funcionals segons cacheable
	 * 
	 * @return
	 * @throws JusticiaBusinessException
	 */
	
	public List<ClauValorDomainModel> llistaTipusUnitatFuncional(
			final String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_UNITAT_FUNCI|" + codiIdioma);

		if (elemAux == null) {

			llistaTipusUnitatFuncionalCache(codiIdioma);
			elemAux = CacheManager.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.get("LIST_TIPUS_UNITAT_FUNCI|" + codiIdioma);
			if (elemAux != null) {

				// The method returns null when the loader could not fill the entry.
				llistaResultat = (List<ClauValorDomainModel>) elemAux
						.getObjectValue();

			}

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("LIST_TIPUS_UNITAT_FUNCI");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}
		return llistaResultat;
	}

	@SuppressWarnings("unchecked")
	private void llistaTipusUnitatFuncionalCache(final String codiIdioma) {
		try {
			// Accedim a audit

			auditarAccesMestres("LIST_TIPUS_UNITAT_FUNCI_BDD");

			// Unlike the procedure-type query, there is no specialty parameter; the two 'S' flags
			// are passed as autoboxed Character values.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');

			List<Object[]> listRes = (List<Object[]>) jusDAO
					.cercarSentenciaSQL(
							(String) mpQueries.get("listTipusUnitatFunci"),
							params, null);

			List<ClauValorDomainModel> llistaResultat = new ArrayList<ClauValorDomainModel>();

			// Each row must have a String code at index 0 and a String description at index 1; any
			// other type throws a ClassCastException, which the catch below handles.
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String) res[0],
						(String) res[1]));
			}
			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_UNITAT_FUNCI|" + codiIdioma,
							llistaResultat));

		} catch (Exception e) {
			// The error is logged and nothing is cached, so the next call runs the query again.
			JusticiaLogger.error(getClass(), e);
		}
	}

}
