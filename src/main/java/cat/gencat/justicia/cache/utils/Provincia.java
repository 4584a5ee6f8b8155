/*
 * Serves the province master list from the TME table Tmevwprovincies, read through llistaTME and
 * held per language code in the Ehcache cache CACHE_LLARGA_DURADA. descripcioProvincia and
 * llistaProvincies share the key LIST_PROVINCIA|<codiIdioma>, so whichever runs first for a
 * language fills the entry that the other then reads. llistaProvinciesClauExtesa keeps a separate
 * LIST_PROVINCIA_EXT|<codiIdioma> entry that holds the extended-key form. Each method checks the
 * cache first, loads and stores on a miss, and on a hit only records an audit tag. A
 * JusticiaBusinessException from llistaTME propagates and leaves the cache untouched.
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

/**
 * Clase Provincia. Utilidades para la consulta de provincias.
 */
@Service("provincia")
public class Provincia extends TMEUtils {

  /**
   * Metodo de consulta para descripcion de provincia.
   * 
   * @param codiProvincia
   *          String
   * @param codiIdioma
   *          String
   * @return String
   * @throws JusticiaBusinessException
   *           j
   */
  public String descripcioProvincia(String codiProvincia, String codiIdioma) throws JusticiaBusinessException {
    List<ClauValorDomainModel> llistaResultat = null;
    // For codiIdioma "ca" the key is "LIST_PROVINCIA|ca". It must match the key in
    // llistaProvincies exactly, since both methods read and write the same entry.
    Element elemAux =
        CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_PROVINCIA|" + codiIdioma);
    if (elemAux == null) {
      // On a miss, llistaTME queries the TME and throws on connectivity failures or error
      // responses, so the put below runs only after a successful load.
      llistaResultat = llistaTME("Tmevwprovincies", codiIdioma);
      CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
          .put(new Element("LIST_PROVINCIA|" + codiIdioma, llistaResultat));
    } else {
      // The audit tag is recorded only on a cache hit; the load path is audited inside llistaTME
      // as LIST_TME_BDD.
      auditarAccesMestres("DESC_PROVINCIA");
      llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
    }

    // Looks up the province code in the cached list. When cercaClauValor returns null for a code,
    // the method returns an empty string rather than null.
    ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiProvincia);
    return (clauValor != null ? clauValor.getValue() : "");
  }

  /**
   * Metodo de consulta para la lista de Provincias.
   * 
   * @param codiIdioma
   *          String
   * @return List<ClauValorDomainModel>
   * @throws JusticiaBusinessException
   *           j
   */
  @SuppressWarnings("unchecked")
  public List<ClauValorDomainModel> llistaProvincies(String codiIdioma) throws JusticiaBusinessException {

    List<ClauValorDomainModel> llistaResultat = null;
    Element elemAux =
        CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_PROVINCIA|" + codiIdioma);

    if (elemAux == null) {
      llistaResultat = llistaTME("Tmevwprovincies", codiIdioma);
      CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
          .put(new Element("LIST_PROVINCIA|" + codiIdioma, llistaResultat));
    } else {
      auditarAccesMestres("LIST_PROVINCIA");
      llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
    }

    return llistaResultat;
  }

  /**
   * Metodo de consulta para la lista de Provincias con clave extendida.
   * 
   * @param codiIdioma (String)
   * @return lista de provincias con clave extendida (List<ClauExtesaValorDomainModel>)
   * @throws JusticiaBusinessException (JusticiaBusinessException)
   */
  @SuppressWarnings("unchecked")
  public List<ClauExtesaValorDomainModel> llistaProvinciesClauExtesa(String codiIdioma) throws JusticiaBusinessException {

    List<ClauExtesaValorDomainModel> llistaResultat = new ArrayList<ClauExtesaValorDomainModel>();
    List<ClauValorDomainModel> llistaTME = null;
    // The extended list is cached under its own key, so a filled LIST_PROVINCIA entry does not
    // spare this method a TME call, and the reverse also holds.
    Element elemAux =
        CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_PROVINCIA_EXT|" + codiIdioma);

    if (elemAux == null) {
      llistaTME = llistaTME("Tmevwprovincies", codiIdioma);
      ClauExtesaDomainModel clauExtDM = new ClauExtesaDomainModel();
      for (ClauValorDomainModel clauValorTME : llistaTME) {
        clauExtDM = new ClauExtesaDomainModel();
        // filtreExtra holds the description with its diacritics removed by commons-lang3
        // stripAccents, so "Àvila" becomes "Avila". The displayed value keeps the original text,
        // and the id is the TME code.
        clauExtDM.setFiltreExtra(StringUtils.stripAccents(clauValorTME.getValue()));
        clauExtDM.setId(clauValorTME.getKey());
        llistaResultat.add(new ClauExtesaValorDomainModel(clauExtDM, clauValorTME.getValue()));
      }
      // The list is stored only after every row has been converted; an empty TME list is cached as
      // an empty list.
      CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
          .put(new Element("LIST_PROVINCIA_EXT|" + codiIdioma, llistaResultat));
    } else {
      auditarAccesMestres("LIST_PROVINCIA_EXT");
      llistaResultat = (List<ClauExtesaValorDomainModel>) elemAux.getObjectValue();
    }
    return llistaResultat;
  }
}
