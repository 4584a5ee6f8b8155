/*
 * Gives unit-type codes and descriptions per language, taken from a remote service through
 * accessGIT and cached in the CACHE_LLARGA_DURADA Ehcache region. A single private loader fetches
 * the data and stores it twice: as a code-to-entry map under DESC_TIPUS_UNITAT|<codiIdioma> and as
 * an ordered list under LIST_TIPUS_UNITAT|<codiIdioma>. Each public method reads its own key and
 * calls the loader on a miss. It then reads the key again, so a miss on either key refreshes both
 * entries. A hit is recorded through auditarAccesMestres.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.git.model.xmlbeans.GitCacheTipusUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheTipusUnitatRetornDocument;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Tipus Unitats
 */

@Service(value = "tipusUnitat")
public class TipusUnitat extends CacheComu {

	/**
	 * mostarm la descripcio del tipus d'unitat
	 * 
	 * @param codiTipusUnitat
	 * @return
	 */
	public String descripcioTipusUnitat(final String codiTipusUnitat,
			final String codiIdioma) {
		String descStr = null;
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("DESC_TIPUS_UNITAT|" + codiIdioma);

		// Only this key is checked, so if the list entry is present but the map is missing, the
		// loader still runs and rewrites both entries.
		if (elemAux == null) {

			llistaTipusUnitatsCache(codiIdioma);
			elemAux = CacheManager.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.get("DESC_TIPUS_UNITAT|" + codiIdioma);
			if (elemAux != null) {
				// The map gives a direct lookup by code instead of a scan of the list.
				Map<String, ClauValorDomainModel> hmAux = (Map<String, ClauValorDomainModel>) elemAux
						.getObjectValue();
				ClauValorDomainModel clauValor = hmAux.get(codiTipusUnitat);
				if (clauValor != null) {
					descStr = clauValor.getValue();
				}
			}

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("DESC_TIPUS_UNITAT");
			Map<String, ClauValorDomainModel> hmAux = (Map<String, ClauValorDomainModel>) elemAux
					.getObjectValue();
			ClauValorDomainModel clauValor = hmAux.get(codiTipusUnitat);
			if (clauValor != null) {
				descStr = clauValor.getValue();
			}
		}
		// Unlike the other description lookups, this one returns null, not an empty string, when
		// the code is unknown or loading failed.
		return descStr;

	}

	/**
	 * Llistar les unitats segons cacheable
	 * 
	 * @return
	 */
	public List<ClauValorDomainModel> llistaTipusUnitats(final String codiIdioma) {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_UNITAT|" + codiIdioma);

		if (elemAux == null) {

			llistaTipusUnitatsCache(codiIdioma);
			elemAux = CacheManager.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.get("LIST_TIPUS_UNITAT|" + codiIdioma);
			if (elemAux != null) {

				llistaResultat = (List<ClauValorDomainModel>) elemAux
						.getObjectValue();

			}

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("LIST_TIPUS_UNITAT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}
		return llistaResultat;
	}

	@SuppressWarnings("unused")
	private void llistaTipusUnitatsCache(final String codiIdioma) {
		try {

			// The loader records its own audit event, separate from the cache-hit events of the
			// public methods.
			auditarAccesMestres("TIPUS_UNITAT_BDD");
			GitCacheTipusUnitatDocument inParamDocument = GitCacheTipusUnitatDocument.Factory
					.newInstance();

			GitCacheTipusUnitatDocument.GitCacheTipusUnitat inParam = inParamDocument
					.addNewGitCacheTipusUnitat();

			// informem el valor del paràmetre d'entrada
			inParam.setCodiIdioma(codiIdioma);

			// The request document and the response document are both logged at debug level.
			JusticiaXmlBeansLogger.debug(getClass(), inParamDocument);
			// cridem el servei web i obtenim el xml resposta.
			GitCacheTipusUnitatRetornDocument retornDocument = accessGIT
					.obtenirTipusUnitat(inParamDocument);

			JusticiaXmlBeansLogger.debug(getClass(), retornDocument);

			// Both entries are cached only when the response code equals CacheConstants.RETORN_OK;
			// any other code leaves the cache untouched, so callers get null and the next call
			// tries again.
			if (CacheConstants.RETORN_OK.equals(retornDocument.getGitCacheTipusUnitatRetorn()
					.getCodiRetorn())) {
				List<ClauValorDomainModel> llistaResultat = new ArrayList<ClauValorDomainModel>();
				Map<String, ClauValorDomainModel> hmAux = new HashMap<String, ClauValorDomainModel>();
				ClauValorDomainModel unResultat = null;
				// If a code repeats, the list keeps every entry but the map keeps only the last,
				// so the two can differ in size.
				for (GitCacheTipusUnitatRetornDocument.GitCacheTipusUnitatRetorn.TipusUnitat tipusUnitat : retornDocument
						.getGitCacheTipusUnitatRetorn().getTipusUnitatArray()) {

					unResultat = new ClauValorDomainModel(
							tipusUnitat.getCodiTipusUnitat(),
							tipusUnitat.getDescTipusUnitat());
					llistaResultat.add(unResultat);
					hmAux.put(tipusUnitat.getCodiTipusUnitat(), unResultat);
				}
				// Cachejar
				CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
						.put(new Element("DESC_TIPUS_UNITAT|" + codiIdioma,
								hmAux));

				// The map is stored before the list; both are put without any lock, one after the
				// other.
				CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
						.put(new Element("LIST_TIPUS_UNITAT|" + codiIdioma,
								llistaResultat));

			} else {
				// On a non-OK response the whole response XML is logged as the error.
				JusticiaLogger.error(getClass(), retornDocument.xmlText());
			}

		} catch (Exception e) {
			// Exceptions from building the request, from the service call or from reading the
			// response are logged and not rethrown.
			JusticiaLogger.error(getClass(), e);

		}

	}

}
