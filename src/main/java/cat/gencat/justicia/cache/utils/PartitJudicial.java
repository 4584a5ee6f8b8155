/*
 * Resolves judicial district ids and lists them per language using the same cache-aside pattern as
 * countries. The list is loaded through llistaTME with "TmevwpartitsJudicials" and stored in
 * "CACHE_LLARGA_DURADA" under "LIST_PARTIT_JUDICIAL|" plus the language code. Both methods share
 * that entry, and the description method then searches it for one id. Access is audited only when
 * the entry is already cached.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.List;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

@Service("partitJudicial")
public class PartitJudicial extends TMEUtils {

    /**
     * Obté la descripció del partit judicial
     *
     * @param idPartitJudicial
     * @param codiIdioma
     * @return
     * @throws JusticiaBusinessException
     */
    public String descripcioPartitJudicial(String idPartitJudicial, String codiIdioma)
            throws JusticiaBusinessException {

        List<ClauValorDomainModel> llistaResultat = null;

        Element elem = null;
        // One entry per language; the description and list methods read and fill the same key.
        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_PARTIT_JUDICIAL|" + codiIdioma);

        // On a miss the loaded list is put into the cache before use, so the next call for this
        // language is a hit.
        if (elemAux == null) {
            llistaResultat = llistaTME("TmevwpartitsJudicials", codiIdioma);

            elem = new Element("LIST_PARTIT_JUDICIAL|" + codiIdioma, llistaResultat);
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);
        } else {
            auditarAccesMestres("DESC_PARTIT_JUDICIAL");
            llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
        }

        // An id missing from the list gives an empty string, not null.
        ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, idPartitJudicial);
        return clauValor != null ? clauValor.getValue() : "";
    }

    /**
     * Obtenir llistat de partit judicial
     *
     * @param codiIdioma
     * @return llistatClaveValor
     * @throws JusticiaBusinessException
     */
    public List<ClauValorDomainModel> llistaPartitsJudicials(String codiIdioma) throws JusticiaBusinessException {
        List<ClauValorDomainModel> llistaResultat = null;

        Element elem = null;
        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_PARTIT_JUDICIAL|" + codiIdioma);

        if (elemAux == null) {
            llistaResultat = llistaTME("TmevwpartitsJudicials", codiIdioma);

            elem = new Element("LIST_PARTIT_JUDICIAL|" + codiIdioma, llistaResultat);
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);
        } else {
            // The audit tag "LIST_PARTIT_JUDICIAL" tells this read apart from the
            // "DESC_PARTIT_JUDICIAL" read of the same entry.
            auditarAccesMestres("LIST_PARTIT_JUDICIAL");
            llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
        }

        return llistaResultat;
    }

} // FI CLASSE
