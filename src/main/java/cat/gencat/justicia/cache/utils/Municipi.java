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
 * Classe encarregada de la lectura de municipis
 */
@Service("municipi")
public class Municipi extends TMEUtils {

	/**
	 * Mètode utilitzat per obtenir la descripcio del codi del municipi
	 * @param codiMunicipi Codi del municipi
	 * @param codiIdioma Codi de l'idioma
	 * @return String Descripcio del municipi
	 */
	public String descripcioMunicipi(String codiMunicipi, String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_MUNICIPI" + "|" + codiIdioma);
		if (elemAux == null) {
			// llistaMunicipis already caches the list, so this put repeats the same entry.
			llistaResultat = llistaMunicipis(codiIdioma);
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_MUNICIPI" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("DESC_MUNICIPI");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiMunicipi);
		// Missing municipality code gives an empty string.
		return clauValor != null ? clauValor.getValue() : "";
	}

	/**
	 * Mètode utilitzat per obtenir la llista de municipis segons l'idioma
	 * @param codiIdioma Codi de l'idioma
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaMunicipis(String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_MUNICIPI" + "|" + codiIdioma);
		if (elemAux == null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			// Unlike nacionalitats, no indVigencia parameter is passed here.
			params.put("indVigenciaIdioma", 'S');
			List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("listMunicipis"), params, null);
			llistaResultat = new ArrayList<ClauValorDomainModel>();
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String) res[0],
															(String) res[1]));
			}
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_MUNICIPI" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("LIST_MUNICIPI");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		return llistaResultat;
	}

}
