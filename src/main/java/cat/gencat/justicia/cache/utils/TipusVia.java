package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.List;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Tipus vies
 */
@Service(value = "tipusVia")
public class TipusVia extends TMEUtils {

	/**
	 * Mostrar la descripcio del tipus de via
	 * 
	 * @param codiTipusVia
	 * @return
	 * @throws JusticiaBusinessException
	 */

	
	public String descripcioTipusVia(final String codiTipusVia,
			final String codiIdioma) throws JusticiaBusinessException {

		List<ClauValorDomainModel> llistaResultat = null;

		// This key is shared with llistaTipusVies, so whichever method runs first fills the entry
		// for both.
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_VIA|" + codiIdioma);

		// On a miss the list is loaded through llistaTME and cached without auditing; only cache
		// hits are audited.
		if (elemAux == null) {
			// No la tenim a memoria cache
			llistaResultat = llistaTME("TmevwtipusVia", codiIdioma);
			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_VIA|" + codiIdioma,
							llistaResultat));

		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("DESC_TIPUS_VIA");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();

		}
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat,
				codiTipusVia);
		// A code not found yields an empty string instead of null.
		return (clauValor != null) ? clauValor.getValue() : "";

	}

	/**
	 * Llistar les vies segons cacheable
	 * 
	 * @return
	 * @throws JusticiaBusinessException
	 */
	
	public List<ClauValorDomainModel> llistaTipusVies(final String codiIdioma)
			throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux = CacheManager.getInstance()
				.getCache("CACHE_LLARGA_DURADA")
				.get("LIST_TIPUS_VIA|" + codiIdioma);
		if (elemAux == null) {
			// No la tenim a memoria cache
			llistaResultat = llistaTME("TmevwtipusVia", codiIdioma);
			// Cachejar
			CacheManager
					.getInstance()
					.getCache("CACHE_LLARGA_DURADA")
					.put(new Element("LIST_TIPUS_VIA|" + codiIdioma,
							llistaResultat));
		} else {
			// Auditar Acces a la memoria cache
			auditarAccesMestres("LIST_TIPUS_VIA");
			llistaResultat = (List<ClauValorDomainModel>) elemAux
					.getObjectValue();
		}
		return llistaResultat;
	}

}
