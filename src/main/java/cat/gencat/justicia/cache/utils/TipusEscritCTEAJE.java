package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.InfoTipusEscritCTEAJEDomainModel;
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
 * Classe per la gestió del cache dels tipus d'escrit del CTEAJE.
 */
@Service("tipusEscritCTEAJE")
public class TipusEscritCTEAJE extends CacheComu {

    /**
     * Retorna la descripció d'un tipus d'escrit.
     *
     * @param tipusEscrit tipus del qual volem obtenir la descripció
     * @param codiIdioma idioma
     * @return descripció del tipus d'escrit
     */
    public String descripcioTipusEscritCTEAJE(String tipusEscrit, String codiIdioma) {
        // Read-through lookup: on a miss the list is loaded from the database, then read back from
        // the cache; if loading failed nothing was cached, the list stays null and an empty string
        // is returned.
        List<ClauValorDomainModel> llistaResultat = null;
        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CTEAJE|"+codiIdioma);
        if (elemAux == null){
            llistaTipusEscritCTEAJEBDD(codiIdioma);
            elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CTEAJE|"+codiIdioma);
            if (elemAux != null) {
                llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
            }
        } else {
            // Only cache hits are audited here; a miss is audited as LIST_CTEAJE_BDD by the loader
            // instead.
            auditarAccesMestres("LIST_CTEAJE");
            llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
        }
        // A type of document not found in the list, or a null list, gives an empty string rather
        // than null.
        ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, tipusEscrit);
        return clauValor != null ? clauValor.getValue() : "";
    }

    /**
     * Processa la llista de tipus d'escrit del CTEAJE amb Cache de llarga durada.
     *
     * @param codiIdioma codi de l'idioma
     * @return llista de tipus d'escrit
     */
    public List<ClauValorDomainModel> llistaTipusEscritCTEAJE(String codiIdioma) {
        // Same read-through pattern as descripcioTipusEscritCTEAJE, but returns the cached list
        // itself, or null when loading failed, so callers must handle null and must not modify the
        // shared list.
        List<ClauValorDomainModel> llistaResultat = null;
        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CTEAJE|"+codiIdioma);
        if (elemAux == null){
            llistaTipusEscritCTEAJEBDD(codiIdioma);
            elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CTEAJE|"+codiIdioma);
            if (elemAux != null) {
                llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
            }
        } else {
            auditarAccesMestres("LIST_CTEAJE");
            llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
        }
        return llistaResultat;
    }

    /**
     * Carrega de la BDD a la cache la llista de tipus d'escrit del CTEAJE.
     */
    @SuppressWarnings({ "unchecked" })
    private void llistaTipusEscritCTEAJEBDD(String codiIdioma) {
        // Any failure, including a missing query in mpQueries, is logged and swallowed; nothing is
        // cached, so the next call retries the database.
        try {
            auditarAccesMestres("LIST_CTEAJE_BDD");
            Map<String, Object> params = new HashMap<>();
            params.put("codiIdioma", codiIdioma);
            // Only rows flagged current ('S'), both for the type and for its language text, are
            // loaded.
            params.put("indVigencia", 'S');
            params.put("indVigenciaIdioma", 'S');
            List<Object[]> listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("listTipusEscritCTEAJE"), params, null);
            List<ClauValorDomainModel> llistaResultat = new ArrayList<>();
            for (Object[] res : listRes) {
                // Each row must hold at least the code in column 0 and the description in column
                // 1, both Strings, or the cast fails and the whole load is dropped.
                llistaResultat.add(new ClauValorDomainModel((String)res[0], (String)res[1]));
            }
            // The key includes the language code, so each language is cached separately, e.g.
            // LIST_CTEAJE|ca.
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_CTEAJE|"+codiIdioma, llistaResultat));
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), e);
        }
    }

    /**
     * Obté la llista amb la informació dels tipus d'escrit del CTEAJE.
     *
     * @param codiIdioma codi de l'idioma
     * @return llista d'informació del tipus d'escrit
     */
    public List<InfoTipusEscritCTEAJEDomainModel> infoTipusEscritCTEAJE(String codiIdioma) {
        // Returns the shared cached list, or null when loading failed; it is cached under
        // INFO_CTEAJE, separately from the LIST_CTEAJE list.
        List<InfoTipusEscritCTEAJEDomainModel> llistaResultat = null;
        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("INFO_CTEAJE|"+codiIdioma);
        if (elemAux == null){
            infoTipusEscritCTEAJEBDD(codiIdioma);
            elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("INFO_CTEAJE|"+codiIdioma);
            if (elemAux != null) {
                llistaResultat = (List<InfoTipusEscritCTEAJEDomainModel>) elemAux.getObjectValue();
            }
        } else {
            auditarAccesMestres("INFO_CTEAJE");
            llistaResultat = (List<InfoTipusEscritCTEAJEDomainModel>) elemAux.getObjectValue();
        }
        return llistaResultat;
    }

    /**
     * Carrega de la BDD a la cache la llista amb la informació dels tipus d'escrit del CTEAJE.
     *
     * @param codiIdioma codi de l'idioma
     */
    @SuppressWarnings({ "unchecked" })
    private void infoTipusEscritCTEAJEBDD(String codiIdioma) {
        try {
            auditarAccesMestres("INFO_CTEAJE_BDD");
            Map<String, Object> params = new HashMap<>();
            params.put("codiIdioma", codiIdioma);
            // Unlike the code list, no current flags are passed, so the filtering depends only on
            // the stored query.
            List<Object[]> listRes = (List<Object[]>) jusDAO.cercarSentenciaSQL((String)mpQueries.get("infoTipusEscritCTEAJE"), params, null);
            List<InfoTipusEscritCTEAJEDomainModel> llistaResultat = new ArrayList<>();
            for (Object[] res : listRes) {
                // Each row needs four String columns, in the order the domain model constructor
                // expects.
                llistaResultat.add(new InfoTipusEscritCTEAJEDomainModel((String)res[0], (String)res[1], (String)res[2], (String)res[3]));
            }
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("INFO_CTEAJE|"+codiIdioma, llistaResultat));
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), e);
        }
    }

}
