/*
 * Supplies the list of sexes for a language from the CACHE_LLARGA_DURADA cache and fills it from a
 * database query on a miss. llistaSexes reads the entry LIST_SEXE|<codiIdioma>. When the entry is
 * absent it calls llistaSexesCache, which runs the listSexes query and stores the rows. It then
 * reads the entry back, because the loader returns nothing.
 */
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
 * Clase Sexe. Utilidades para la consulta de los Sexes.
 */
@Service("sexe")
public class Sexe extends CacheComu {

  /**
   *  Metodo de llistaSexes.
   *
   * @param String  codiIdioma
   * @return List<ClauValorDomainModel>
   */
  public List<ClauValorDomainModel> llistaSexes(String codiIdioma) {

    List<ClauValorDomainModel> llistaResultat = null;
    Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_SEXE|" + codiIdioma);

    // If loading failed, the second read still finds no entry, and the method returns null rather
    // than an empty list.
    if (elemAux == null) {
      llistaSexesCache(codiIdioma);
      elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_SEXE|" + codiIdioma);
      if (elemAux != null) {
        llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
      }
    } else {
      auditarAccesMestres("LIST_SEXE");
      llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
    }
    return llistaResultat;
  }

  /**
   * Metodo de llistaSexesCache privat.
   *
   * @param String codiIdioma
   */
  private void llistaSexesCache(String codiIdioma) {

    try {
      auditarAccesMestres("LIST_SEXE_BDD");

      List<Object[]> listRes = null;
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("codiIdioma", codiIdioma);
      // Both validity flags are passed as the Character 'S'. The parameter names must match the
      // named parameters in the listSexes query text.
      params.put("indVigencia", 'S');
      params.put("indVigenciaIdioma", 'S');

      listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("listSexes"), params, null);

      List<ClauValorDomainModel> llistaResultat = new ArrayList<ClauValorDomainModel>();
      for (Object[] res : listRes) {
        // Each row must hold the code in column 0 and the description in column 1, both as String.
        llistaResultat.add(new ClauValorDomainModel((String) res[0], (String) res[1]));
      }
      CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
          .put(new Element("LIST_SEXE|" + codiIdioma, llistaResultat));

    } catch (Exception e) {
      // Any failure, including a bad column cast, is logged and swallowed. Nothing is cached, so
      // the next call runs the query again.
      JusticiaLogger.error(getClass(), e);
    }
  }
}
