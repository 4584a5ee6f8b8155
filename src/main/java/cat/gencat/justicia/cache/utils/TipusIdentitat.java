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
 * Classe per la cache que conté les llista amb els tipus d'identificadors que poden tenir les persones.
 *
 */
@Service("tipusIdentitat")
public class TipusIdentitat extends TMEUtils {

	/**
	 * Recupera la descripció del tipus d'identitat.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codiTipusIdentitat codi del tipus identitat a cercar
	 * @return String amb la descripció corresponent al codi del tipusIdentitat
	 */
	public String descripcioTipusIdentitat(String codiIdioma, String codiTipusIdentitat) {
		// Uses the unfiltered list keyed only by language, the same entry that
		// llistaTipusIdentitatPerTipusPersona fills when the type of person is null.
		List<ClauValorDomainModel> llistaResultat = null;
		// Recuperar descripcio del tipus d'identitat
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_IDENTITAT|"+codiIdioma);
		if (elemAux == null) {
			llistaTipusIdentitatCache(codiIdioma);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_IDENTITAT|"+codiIdioma);
			if (elemAux != null) {
				llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else {
			auditarAccesMestres("DESC_TIPUS_IDENTITAT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}

		// An unknown code or a failed load gives an empty string.
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiTipusIdentitat);
		return clauValor != null ? clauValor.getValue() : "";
	}

	/**
	 * Recupera la llista de tipus d'identitat que s'utilitza per a un tipus de persona.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codiTipusPersona codi del tipus persona per al qual volem la llista de tipus d'identitat
	 * @return llista de “codi tipus identitat” - “tota informació identitat”
	 */
	public List<ClauValorDomainModel> llistaTipusIdentitatPerTipusPersona(String codiIdioma, String codiTipusPersona) {
		// A null filter means no filtering: the whole list for the type of person is returned.
		return llistaTipusIdentitatPerTipusPersona(codiIdioma, codiTipusPersona, null);
	}

	/**
	 * Recupera la llista de tipus d'identitat que s'utilitza per a un tipus de persona.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codiTipusPersona codi del tipus persona per al qual volem la llista de tipus d'identitat
	 * @param listCodiTipusIdent Llista de codis de tipus d'identificadors acceptats
	 * @return llista de “codi tipus identitat” - “tota informació identitat”
	 */
	public List<ClauValorDomainModel> llistaTipusIdentitatPerTipusPersona(String codiIdioma, String codiTipusPersona, List<String> listCodiTipusIdent) {
		// The cache key has the type of person appended only when it is not null, e.g.
		// LIST_TIPUS_IDENTITAT|ca|F or just LIST_TIPUS_IDENTITAT|ca.
		List<ClauValorDomainModel> llistaResultat = new ArrayList<>();
		List<ClauValorDomainModel> llistaResultatSenseFiltre = null;
		// Recuperar la llista de tipus d'identitat
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_IDENTITAT|" + codiIdioma + (codiTipusPersona != null ? "|"+codiTipusPersona : ""));
		if (elemAux == null) {
			llistaTipusIdentitatCache(codiIdioma, codiTipusPersona);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_IDENTITAT|" + codiIdioma + (codiTipusPersona != null ? "|"+codiTipusPersona : ""));
			if (elemAux != null) {
				llistaResultatSenseFiltre = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else {
			auditarAccesMestres("LIST_TIPUS_IDENTITAT");
			llistaResultatSenseFiltre = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		// Filtering builds a new list, so the cached list is left untouched; without a filter, or
		// with an empty one, the cached list itself (or null) is returned, and callers must not
		// modify it.
		if (llistaResultatSenseFiltre != null && !llistaResultatSenseFiltre.isEmpty() && listCodiTipusIdent != null && !listCodiTipusIdent.isEmpty()) {
			for (ClauValorDomainModel resultat : llistaResultatSenseFiltre) {
				// Order follows the cached list, not the filter; filter codes that are not present
				// are simply ignored.
				if (listCodiTipusIdent.contains(resultat.getKey())) {
					llistaResultat.add(resultat);
				}
			}
		} else {
			llistaResultat = llistaResultatSenseFiltre;
		}

		return llistaResultat;
	}

	/**
	 * Carrega a la cache la llista amb els tipus d'identitat amb què es pot identificar una persona.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 */
	private void llistaTipusIdentitatCache(String codiIdioma) {
		llistaTipusIdentitatCache(codiIdioma, null);
	}

	/**
	 * Carrega a la cache la llista amb els tipus d'identitat amb què es pot identificar una persona d'un tipus de persona.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codiTipusPersona codi del tipus persona d'on recuperar els tipus d'identitat
	 */
	@SuppressWarnings({ "unchecked" })
	private void llistaTipusIdentitatCache(String codiIdioma, String codiTipusPersona) {
		List<Object[]> listRes = null;
		try {
			// Both the filtered and the unfiltered loads are audited under the same name.
			auditarAccesMestres("LIST_TIPUS_IDENTITAT_BDD");
			Map<String, Object> params = new HashMap<>();
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			// Consultem els tipus de identitat associats a un tipus de persona
			if (codiTipusPersona != null) {
				params.put("codiTipusPersona", codiTipusPersona);
				listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("listTipusIdentitat"), params, null);
			// Consultem tots els tipus de identitat
			} else {
				listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("listTipusIdent"), params, null);
			}
			List<ClauValorDomainModel> llistaResultat = new ArrayList<>();
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String)res[0], (String)res[1]));
			}
			// This key must match the one built by the callers exactly, or every call would miss
			// and reload.
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_TIPUS_IDENTITAT|" + codiIdioma + (codiTipusPersona != null ? "|"+codiTipusPersona : ""), llistaResultat));
		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
	}

	/**
	 * Recupera la llista de tipus d'identitat que s'utilitza per a un tipus de persona.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codiTipusPersona codi del tipus persona per al qual volem la llista de tipus d'identitat
	 * @param listCodiTipusIdent Llista de codis de tipus d'identificadors acceptats
	 * @return llista de “codi tipus identitat” - “tota informació identitat”
	 */
	public List<ClauValorDomainModel> llistaTipusIdentitatPerTipusPersonaTots(String codiIdioma, String codiTipusPersona, List<String> listCodiTipusIdent) {
		List<ClauValorDomainModel> llistaResultat = new ArrayList<>();
		List<ClauValorDomainModel> llistaResultatSenseFiltre = null;
		// Recuperar la llista de tipus d'identitat
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_IDENTITAT_TOTS|" + codiIdioma + (codiTipusPersona != null ? "|"+codiTipusPersona : ""));
		if (elemAux == null) {
			llistaTipusIdentitatCacheTots(codiIdioma, codiTipusPersona);
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_IDENTITAT_TOTS|" + codiIdioma + (codiTipusPersona != null ? "|"+codiTipusPersona : ""));
			if (elemAux != null) {
				llistaResultatSenseFiltre = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else {
			// Hits are audited with the same name as the current-only variant.
			auditarAccesMestres("LIST_TIPUS_IDENTITAT");
			llistaResultatSenseFiltre = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		if (llistaResultatSenseFiltre != null && !llistaResultatSenseFiltre.isEmpty() && listCodiTipusIdent != null && !listCodiTipusIdent.isEmpty()) {
			for (ClauValorDomainModel resultat : llistaResultatSenseFiltre) {
				if (listCodiTipusIdent.contains(resultat.getKey())) {
					llistaResultat.add(resultat);
				}
			}
		} else {
			llistaResultat = llistaResultatSenseFiltre;
		}

		return llistaResultat;
	}

	/**
	 * Carrega a la cache la llista de tipus d'identitat d'un tipus de persona, sense filtrar per vigència.
	 *
	 * @param codiIdioma codi de l'idioma informat
	 * @param codiTipusPersona codi del tipus persona per al qual volem la llista de tipus d'identitat
	 */
	@SuppressWarnings({ "unchecked" })
	private void llistaTipusIdentitatCacheTots(String codiIdioma, String codiTipusPersona) {
		List<Object[]> listRes = null;
		try {
			auditarAccesMestres("LIST_TIPUS_IDENTITAT_BDD");
			Map<String, Object> params = new HashMap<>();
			params.put("codiIdioma", codiIdioma);
			// indVigencia is omitted here, so types that are not current are included; the
			// language text must still be current.
			params.put("indVigenciaIdioma", 'S');
			// Consultem els tipus de identitat associats a un tipus de persona
			if (codiTipusPersona != null) {
				params.put("codiTipusPersona", codiTipusPersona);
				listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("listTipusIdentitat"), params, null);
			// Consultem tots els tipus de identitat
			} else {
				listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("listTipusIdent"), params, null);
			}
			List<ClauValorDomainModel> llistaResultat = new ArrayList<>();
			for (Object[] res : listRes) {
				llistaResultat.add(new ClauValorDomainModel((String)res[0], (String)res[1]));
			}
			// Rows need String columns 0 (code) and 1 (description), as in the current-only
			// loader.
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_TIPUS_IDENTITAT_TOTS|" + codiIdioma + (codiTipusPersona != null ? "|"+codiTipusPersona : ""), llistaResultat));
		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
		}
	}

}
