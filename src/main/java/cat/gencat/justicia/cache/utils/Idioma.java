package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.List;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Classe encarregada de la lectura d'idiomes
 */
@Service("idioma")
public class Idioma extends TMEUtils {

	/**
	 * Mètode utilitzat per obtenir una descripció de l'idioma
	 * @param codiIdiomaClau Codi de l'idioma de la Clau
	 * @param codiIdioma Codi de l'idioma
	 * @return String Descripcio idioma
	 */
	public String descripcioIdioma(String codiIdiomaClau, String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_IDIOMA" + "|" + codiIdioma);
		if (elemAux == null) {
			// Shares the "LIST_IDIOMA|" key with llistaIdiomes, so either method fills the cache
			// for the other.
			llistaResultat = llistaTME("Tmevwidiomes", codiIdioma);
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_IDIOMA" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("DESC_IDIOMA");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiIdiomaClau);
		// An unknown code yields an empty string, never null.
		return clauValor != null ? clauValor.getValue() : "";
	}

	/**
	 * Mètode utilitzat per obtenir una llista d'idiomes
	 * @param codiIdioma Codi de l'idioma
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaIdiomes(String codiIdioma) throws JusticiaBusinessException {
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_IDIOMA" + "|" + codiIdioma);
		if (elemAux == null) {
			llistaResultat = llistaTME("Tmevwidiomes", codiIdioma);
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_IDIOMA" + "|" + codiIdioma, llistaResultat));
		} else {
			auditarAccesMestres("LIST_IDIOMA");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		return llistaResultat;
	}

}
