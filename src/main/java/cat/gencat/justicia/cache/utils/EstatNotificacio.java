package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.List;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Classe encarregada de la lectura d'estats de notificacio
 */
@Service("estatNotificacio")
public class EstatNotificacio extends TMEUtils {

	/**
	 * Mètode utilitzat per obtenir una llista de estats de notificacio segons l'idioma
	 * @param codiIdioma Codi de l'idioma
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaEstatsNotificacioIAP(String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_ESTAT_NOTIFICACIO" + "|" + codiIdioma);
		if (elemAux == null) {
			// A cache miss loads the list through llistaTME and caches whatever it returns, even
			// an empty list; a business exception propagates uncached.
			llistaResultat = llistaTME("TMEVWESTATS_NOTIS_IAP", codiIdioma);
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_ESTAT_NOTIFICACIO" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("LIST_ESTAT_NOTIFICACIO");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		return llistaResultat;
	}
}
