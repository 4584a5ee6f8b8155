package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Classe encarregada de la lectura de nacionalitats
 */
@Service("nacionalitat")
public class Nacionalitat extends TMEUtils {

	/**
	 * Mètode utilitzat per obtenir la descripció de la nacionalitat
	 * @param codiNacionalitat Codi de la nacionalitat
	 * @param codiIdioma Codi de l'idioma
	 * @return String Descripcio de la nacionalitat
	 */
	public String descripcioNacionalitat(String codiNacionalitat, String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_NACIONALITAT" + "|" + codiIdioma);
		if (elemAux == null) {
			// llistaNacionalitats also stores this key, so the following put rewrites the same
			// list.
			llistaResultat = llistaNacionalitats(codiIdioma);
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_NACIONALITAT" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("DESC_NACIONALITAT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiNacionalitat);
		// An unknown nationality code returns an empty string rather than null.
		return clauValor != null ? clauValor.getValue() : "";
	}

	/**
	 * Mètode utilitzat per obtenir una llista de nacionalitats a partir del codi de l'idioma
	 * @param codiIdioma Codi de l'idioma
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaNacionalitats(String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_NACIONALITAT" + "|" + codiIdioma);
		if (elemAux == null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			// DAO exceptions are not caught here and propagate to the caller; nothing is cached
			// then.
			List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("listNacionalitats"), params, null);
			llistaResultat = new ArrayList<ClauValorDomainModel>();
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String) res[0],
															(String) res[1]));
			}
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_NACIONALITAT" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("LIST_NACIONALITAT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		return llistaResultat;
	}

}
