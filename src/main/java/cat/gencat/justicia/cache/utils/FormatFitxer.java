package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.FormatFitxerDomainModel;
import cat.gencat.justicia.utils.logger.JusticiaLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Classe encarregada de la lectura de formats de fitxers
 */
@Service("formatFitxer")
public class FormatFitxer extends CacheComu {

	/**
	 * Mètode utilitzat per obtenir un FormatFitxerDetall a partir de l'extensio
	 * del fitxer i el codiIdioma
	 * 
	 * @param extensioFitxer
	 *            Extensió del fitxer
	 * @param codiIdioma
	 *            Codi de l'idioma
	 * @return FormatFitxerDomainModel
	 */
	public FormatFitxerDomainModel obtenirFormatFitxerDetallPerExtensio(String extensioFitxer, String codiIdioma) {
		List<FormatFitxerDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_FORMAT_FITXER" + "|" + codiIdioma);
		if (elemAux == null) {
			llistaFormatFitxerDetallBDD(codiIdioma);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_FORMAT_FITXER" + "|" + codiIdioma);
			// Null here means the loader failed before storing; no format is returned then.
			if(elemAux != null){
				llistaResultat = (List<FormatFitxerDomainModel>) elemAux.getObjectValue();
			}
		} else {
			// This audit name differs from the one used by llistaFormatFitxerDetall, although both
			// share the "LIST_FORMAT_FITXER|" key.
			auditarAccesMestres("FORMAT_FITXER");
			llistaResultat = (List<FormatFitxerDomainModel>) elemAux.getObjectValue();
		}
		// Hit and miss both end in a linear search over the full per-language list.
		return llistaResultat == null ? null : cercaFormatFitxerExtensio(llistaResultat, extensioFitxer);
	}

	/**
	 * Mètode utilitzat per obtenir una llista de formats de fitxer detall segons l'idioma
	 * 
	 * @param codiIdioma
	 *            Codi de l'idioma
	 * @return List<FormatFitxerDomainModel>
	 */
	public List<FormatFitxerDomainModel> llistaFormatFitxerDetall(String codiIdioma) {
		List<FormatFitxerDomainModel> llistaResultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_FORMAT_FITXER" + "|" + codiIdioma);
		if (elemAux == null) {
			llistaFormatFitxerDetallBDD(codiIdioma);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_FORMAT_FITXER" + "|" + codiIdioma);
			if(elemAux != null){
				llistaResultat = (List<FormatFitxerDomainModel>) elemAux.getObjectValue();
			}
		} else {
			auditarAccesMestres("LIST_FORMAT_FITXER");
			llistaResultat = (List<FormatFitxerDomainModel>) elemAux.getObjectValue();
		}
		return llistaResultat;
	}

	/**
	 * Mètode utilitzat per obtenir un FormatFitxerDetall a partir de l'extensió
	 * @param llista List<FormatFitxerDomainModel>
	 * @param clau Extensió del fitxer
	 * @return FormatFitxerDomainModel, o null si cap format té l'extensió
	 */
	private FormatFitxerDomainModel cercaFormatFitxerExtensio(
			List<FormatFitxerDomainModel> llista, String clau) {
		Iterator<FormatFitxerDomainModel> it = llista.iterator();
		FormatFitxerDomainModel formatFitxerDomainModelAux = null;
		while (it.hasNext()) {
			FormatFitxerDomainModel candidat = it.next();
			// Comparison is exact and case-sensitive; a null extension argument throws here, and
			// the first match wins.
			if (clau.equals(candidat.getExtensioFitxer())) {
				formatFitxerDomainModelAux = candidat;
				break;
			}
		}
		return formatFitxerDomainModelAux;
	}

	/**
	 * Llista de formats de fitxers de la base de dades.
	 * Aquest mètode l'utilitzen <code>llistaFormatFitxerDetall</code> i
	 * <code>obtenirFormatFitxerDetallPerExtensio</code> en el cas de no trobar el valor a la Caché
	 * 
	 * @param codiIdioma
	 *            Codi de l'idioma
	 */
	@SuppressWarnings("unchecked")
	private void llistaFormatFitxerDetallBDD(String codiIdioma) {
		List<FormatFitxerDomainModel> llistaResultat = null;
		try {
			auditarAccesMestres("LIST_FORMAT_FITXER_BDD");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", "S");
			params.put("indVigenciaIdioma", "S");
			List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("listFormatFitxer"), params, null);
			// An empty query result still caches an empty list, so later calls do not hit the
			// database again.
			llistaResultat = new ArrayList<FormatFitxerDomainModel>();
			for (Object[] res : listRes) {
				// Expects each row to have at least eight String columns in constructor order.
				llistaResultat.add(new FormatFitxerDomainModel((String) res[0],
															(String) res[1],
															(String) res[2],
															(String) res[3],
															(String) res[4],
															(String) res[5],
															(String) res[6],
															(String) res[7]));
			}
		CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_FORMAT_FITXER" + "|" + codiIdioma, llistaResultat));
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e);

		}
	}
	
}
