package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.ImplicacioDomainModel;
import cat.gencat.justicia.utils.logger.JusticiaLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Classe encarregada de la lectura d'implicacions
 */
@Service("implicacio")
public class Implicacio extends CacheComu {

	/**
	 * Mètode utilitzat per obtenir la implicació detall a partir de codiImplicacio i codiIdioma
	 * @param codiImplicacio Codi de l'implicacio
	 * @param codiIdioma Codi de l'idioma
	 * @return ImplicacioDomainModel Implicacio detall
	 */
	public ImplicacioDomainModel obtenirImplicacioDetall(String codiImplicacio, String codiIdioma) {
		ImplicacioDomainModel resultat = null;
		Element elemAux;
		elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("IMPLICACIO" + "|" + codiIdioma  + "|" + codiImplicacio);
		if (elemAux == null) {
			// Loads with only the implication code, which stores the single "IMPLICACIO|" entry
			// and skips the list key.
			llistaImplicacionsBDD(codiIdioma, null, null, codiImplicacio);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("IMPLICACIO" + "|" + codiIdioma + "|" + codiImplicacio);
			if( elemAux != null){
				resultat = (ImplicacioDomainModel) elemAux.getObjectValue();
			}
		} else {
			auditarAccesMestres("IMPLICACIO");
			resultat = (ImplicacioDomainModel) elemAux.getObjectValue();
		}
		return resultat;
	}

	/**
	 * Mètode utilitzat per obtenir una llista de implicacions detall a partir de codiAmbitJuris, codiTipusUnitatFun i codiIdioma
	 * @param codiIdioma Codi de l'idioma
	 * @param codiAmbitJuris Codi de l'ambit juris
	 * @param codiTipusUnitatFun Codi de l'unitat funcional
	 * @return List<ImplicacioDomainModel>
	 */
	public List<ImplicacioDomainModel> llistaImplicacionsDetall(String codiIdioma, String codiAmbitJuris, String codiTipusUnitatFun) {
		List<ImplicacioDomainModel> llistaResultat = null;
		Element elemAux;
		// Lists with both codes are cached under a per-ambit key; otherwise every call goes to the
		// database.
		if (codiAmbitJuris != null && codiTipusUnitatFun != null) {
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_IMPL" + "|" + codiIdioma + "|" + codiAmbitJuris + "|" + codiTipusUnitatFun);
			if (elemAux == null) {
				llistaImplicacionsBDD(codiIdioma, codiAmbitJuris, codiTipusUnitatFun, null);
				elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_IMPL" + "|" + codiIdioma + "|" + codiAmbitJuris + "|" + codiTipusUnitatFun);
				if(elemAux != null){
					llistaResultat = (List<ImplicacioDomainModel>) elemAux.getObjectValue();
				}
			} else {
				auditarAccesMestres("LIST_IMPL");
				llistaResultat = (List<ImplicacioDomainModel>) elemAux.getObjectValue();
			}
			
		}else{
			/* Sense àmbit juris o tipus d'unitat es consulta directament la base de dades, sense caché */
			llistaResultat = llistaImplicacionsBDD(codiIdioma , codiAmbitJuris , codiTipusUnitatFun , null);
		}
		return llistaResultat;
	}

	/**
	 * Llista d'implicacions detall de la base de dades.
	 * Aquest mètode l'utilitza <code>llistaImplicacionsDetall</code> i <code>obtenirImplicacioDetall</code> 
	 * en el cas de no trobar el valor a la Caché
	 * 
	 * @param codiIdioma
	 *            Codi de l'idioma
	 * @param codiAmbitJuris
	 *            Codi de l'ambit juris
	 * @param codiTipusUnitatFun
	 *            Codi tipus d'unitat funcional.
	 * @param codiImplicacio
	 *            Codi d'implicació.
	 */
	@SuppressWarnings("unchecked")
	private List<ImplicacioDomainModel> llistaImplicacionsBDD(String codiIdioma, String codiAmbitJuris, String codiTipusUnitatFun, String codiImplicacio) {
		List<ImplicacioDomainModel> llistaResultat = null;
		try {
			auditarAccesMestres("LIST_IMPL_BDD");
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", "S");
			params.put("indVigenciaIdioma", "S");
			params.put("codiAmbitJuris", codiAmbitJuris);
			params.put("codiTipusUnitat", codiTipusUnitatFun);
			params.put("codiImplicacio", codiImplicacio);

			List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("listImplicacions"), params, null);
			llistaResultat = new ArrayList<ImplicacioDomainModel>();
			for (Object[] res : listRes) {
				llistaResultat.add(new ImplicacioDomainModel(
						(String) res[0], (String) res[1], (String) res[2], (String) res[3]));
			}
			// Caches the list only when both filter codes are present, matching the branch in
			// llistaImplicacionsDetall.
			if (codiAmbitJuris != null && codiTipusUnitatFun != null) {
				CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_IMPL" + "|" + codiIdioma + "|" + codiAmbitJuris + "|" + codiTipusUnitatFun, llistaResultat));
			}
			// Only the first row is cached for a single implication, so the query is expected to
			// return at most one match per code.
			if (codiImplicacio != null && llistaResultat != null && !llistaResultat.isEmpty()) {
				CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("IMPLICACIO" + "|" + codiIdioma + "|" + codiImplicacio, llistaResultat.get(0)));
			}
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e);
		}
		// Returns null if the query failed, and an empty list if nothing matched.
		return llistaResultat;
	}

}
