/*
 * Resolves country codes and lists country entries per language. Each list is loaded once through
 * llistaTME with the "Tmevwpaisos" view and then kept in the long-lived Ehcache cache
 * "CACHE_LLARGA_DURADA". descripcioPais and llistaPaisos share the key "LIST_PAIS|" plus the
 * language code, so whichever runs first fills the entry for the other. llistaPaisosExtesa keeps
 * its converted list under its own "LIST_PAIS_EXT|" key. auditarAccesMestres is called only on a
 * cache hit, so the first load for a language is not audited by these methods.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.model.domain.ClauExtesaDomainModel;
import cat.gencat.justicia.utils.model.domain.ClauExtesaValorDomainModel;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.List;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("pais")
public class Pais extends TMEUtils {

    /**
     * Obté la descripció del pais
     *
     * @param codiPais
     * @param codiIdioma
     * @return
     */
    public String descripcioPais(String codiPais, String codiIdioma)
            throws JusticiaBusinessException {
        List<ClauValorDomainModel> llistaResultat = null;

        Element elem = null;
        // The key carries the language, so each language gets its own cached list; a null
        // codiIdioma still builds a key, ending in "null" by string concatenation.
        Element elemAux = CacheManager.getInstance()
                .getCache("CACHE_LLARGA_DURADA").get("LIST_PAIS|" + codiIdioma);
        // On a miss the list is stored right after loading, so later calls with the same language
        // take the hit branch.
        if (elemAux == null) {
            llistaResultat = llistaTME("Tmevwpaisos", codiIdioma);

            elem = new Element("LIST_PAIS|" + codiIdioma, llistaResultat);
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);
        } else {
            // The audit tag names the operation ("DESC_PAIS" here, "LIST_PAIS" in llistaPaisos)
            // even though both read the same cached entry.
            auditarAccesMestres("DESC_PAIS");
            llistaResultat = (List<ClauValorDomainModel>)elemAux.getObjectValue();
        }

        // cercaClauValor searches the cached list for codiPais; when it yields null the method
        // returns an empty string rather than null, so an unknown code and a blank description
        // look the same to callers.
        ClauValorDomainModel clauValor = cercaClauValor(llistaResultat,
                                                        codiPais);
        return clauValor != null ? clauValor.getValue() : "";
    }
    /**
     * Obtenir llistat de país
     *
     * @param codiIdioma -  codi idioma
     * @return Llistat ClauValorDomainModel
     * @throws JusticiaBusinessException
     */
    public List<ClauValorDomainModel> llistaPaisos(String codiIdioma)
            throws JusticiaBusinessException {
        List<ClauValorDomainModel> llistaResultat = null;

        Element elem = null;
        Element elemAux = CacheManager.getInstance()
                .getCache("CACHE_LLARGA_DURADA").get("LIST_PAIS|" + codiIdioma);
        if (elemAux == null) {
            llistaResultat = llistaTME("Tmevwpaisos", codiIdioma);

            elem = new Element("LIST_PAIS|" + codiIdioma, llistaResultat);
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);
        } else {
            auditarAccesMestres("LIST_PAIS");
            llistaResultat = (List<ClauValorDomainModel>)elemAux.getObjectValue();
        }

        return llistaResultat;
    }

    /**
     * Obtenir llistat de país
     *
     * @param codiIdioma -  codi idioma
     * @return Llistat ClauExtesaValorDomainModel
     * @throws JusticiaBusinessException
     */
    public List<ClauExtesaValorDomainModel> llistaPaisosExtesa(String codiIdioma)
            throws JusticiaBusinessException {

        List<ClauExtesaValorDomainModel> llistaResultat = new ArrayList<ClauExtesaValorDomainModel>();
        List<ClauValorDomainModel> llistaTME = null;

        Element elem = null;
        // A separate key is needed because this entry holds ClauExtesaValorDomainModel items;
        // sharing "LIST_PAIS|" with llistaPaisos would make one of the unchecked casts return the
        // wrong element type.
        Element elemAux = CacheManager.getInstance()
                .getCache("CACHE_LLARGA_DURADA").get("LIST_PAIS_EXT|" + codiIdioma);
        if (elemAux == null) {
            llistaTME = llistaTME("Tmevwpaisos", codiIdioma);

            ClauExtesaDomainModel clauExtDM = new ClauExtesaDomainModel();

            // Resseguint la llista del TME anem convertint els objectes a model domini
            for (ClauValorDomainModel clauValorTME : llistaTME) {
                clauExtDM = new ClauExtesaDomainModel();
                // == Filtrem la descripció del país
                clauExtDM.setFiltreExtra(StringUtils.stripAccents(clauValorTME.getValue()));
                clauExtDM.setId(clauValorTME.getKey());

                llistaResultat.add(new ClauExtesaValorDomainModel(clauExtDM, clauValorTME.getValue()));
            }

            // The converted list is cached, not the raw TME list, so later hits skip the
            // conversion loop.
            elem = new Element("LIST_PAIS_EXT|" + codiIdioma, llistaResultat);
            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);
        } else {
            auditarAccesMestres("LIST_PAIS_EXT");
            llistaResultat = (List<ClauExtesaValorDomainModel>)elemAux.getObjectValue();
        }

        return llistaResultat;
    }
}
