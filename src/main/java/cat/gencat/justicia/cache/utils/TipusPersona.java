package cat.gencat.justicia.cache.utils;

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
 * Classe que proporciona dades sobre els tipus de persones existents.
 *
 */
@Service("tipusPersona")
public class TipusPersona extends TMEUtils {

	/**
	 * Recuperar la descripció del codi de tipus de persona i del codi idioma informats.
	 *
	 * @param codiTipusPersona codi del tipus de persona a cercar
	 * @param codiIdioma codi de l'idioma informat
	 * @return descripció corresponent al codi del tipusPersona informat, o cadena buida si no es troba
	 */
	public String descripcioTipusPersona(String codiTipusPersona, String codiIdioma) {
		// Stays null only when loading failed; a code not found gives an empty string instead.
		String descStr = null;
		List<ClauValorDomainModel> llistaResultat = null;
		// Recuperar descripcio del tipus de persona
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_PERSONA|"+codiIdioma);
		if (elemAux == null) {
			llistaTipusPersonaCache(codiIdioma);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_PERSONA|"+codiIdioma);
			if (elemAux != null) {
				llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
				// cercaClauValor is called twice; the first call only tests for a match.
				descStr = cercaClauValor(llistaResultat, codiTipusPersona) != null
						? cercaClauValor(llistaResultat, codiTipusPersona).getValue() : "";
			}
		} else {
			auditarAccesMestres("DESC_TIPUS_PERSONA");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			descStr = cercaClauValor(llistaResultat, codiTipusPersona) != null
					? cercaClauValor(llistaResultat, codiTipusPersona).getValue() : "";
		}
		return descStr;
	}

	/**
	 * Donada una llista de codis de tipus de persona retorna la seva llista associada de
	 * “codi tipus persona” - “descripcio tipus persona”. Si la llista de codis és buida o
	 * nul·la, retorna tots els tipus de persona amb la seva descripcio.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codisTipusPersona codis tipus persona
	 * @return llistaResultat resultat en forma de llista de “codi tipus persona” - “descripcio tipus de persona”
	 */
	public List<ClauValorDomainModel> llistaTipusPersona(String codiIdioma, List<String> codisTipusPersona) {
		// Without a filter, or with an empty one, the shared cached list or null is returned as
		// is.
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_PERSONA|"+codiIdioma);
		if (elemAux == null) {
			llistaTipusPersonaCache(codiIdioma);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_PERSONA|"+codiIdioma);
			if (elemAux != null) {
				llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else {
			auditarAccesMestres("LIST_TIPUS_PERSONA");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}

		// S'ha de filtrar per llista de tipus de persona
		if (codisTipusPersona != null && codisTipusPersona.size() > 0 && llistaResultat != null && llistaResultat.size() > 0) {
			// Es filtra una còpia per no modificar la llista guardada a la cache
			llistaResultat = new ArrayList<>(llistaResultat);
			// Iterating backwards keeps the indexes of the remaining elements valid while
			// removing.
			for (int i = (llistaResultat.size() - 1); i >= 0; i--) {
				if (!codisTipusPersona.contains(llistaResultat.get(i).getKey())) {
					llistaResultat.remove(i);
				}
			}
		}

		return llistaResultat;
	}

	/**
	 * Carrega de la BDD a la cache la llista de
	 * “codi tipus persona” - “descripcio tipus persona”.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 */
	@SuppressWarnings({ "unchecked" })
	private void llistaTipusPersonaCache(String codiIdioma) {
		try {
			auditarAccesMestres("LIST_TIPUS_PERSONA_BDD");
			Map<String, Object> params = new HashMap<>();
			params.put("codiIdioma", codiIdioma);
			// Only types of person that are current, with a current language text, are loaded.
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			List<Object[]> listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("listTipusPersones"), params, null);
			List<ClauValorDomainModel> llistaResultat = new ArrayList<>();
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String)res[0], (String)res[1]));
			}
			// Keyed per language; a failed load caches nothing and is retried on the next call.
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_TIPUS_PERSONA|"+codiIdioma, llistaResultat));
		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
	}

}
