/*
 * Serves document types for a language, optionally narrowed to a jurisdiction scope, from the
 * CACHE_LLARGA_DURADA cache, and resolves one type by its id. Both public lookups read a cached
 * list, call llistaTipusDocumentDetallBDD on a miss, and then read the cache again, because the
 * loader stores its result instead of returning it. cercaTipusDocument then scans the list for the
 * requested id. The loader picks both the query and the cache key according to whether
 * codiAmbitJuris is null. It logs and swallows any failure, which leaves the lookups returning
 * null.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.TipusDocumentDomainModel;
import cat.gencat.justicia.utils.logger.JusticiaLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Clase TipusDocument. Utilidades para la consulta de los TipusDocument.
 */
@Service("tipusDocument")
public class TipusDocument extends CacheComu {

  /**
   * Metodo de consulta para objeto TipusDocumentDomainModel a partir de una lista (privat).
   * 
   * @param llista
   *          List<TipusDocumentDomainModel>
   * @param clau
   *          String
   * @return TipusDocumentDomainModel
   */
  private TipusDocumentDomainModel cercaTipusDocument(List<TipusDocumentDomainModel> llista, String clau) {

    TipusDocumentDomainModel tipusDocumentDomainModelAux = null;
    boolean trobat = false;

    if (llista != null) {
      for (Iterator<TipusDocumentDomainModel> it = llista.iterator(); it.hasNext();) {

        tipusDocumentDomainModelAux = it.next();
        // clau.equals is called on the requested id, so a null id with a non-empty list throws
        // NullPointerException. The first matching entry wins.
        if (clau.equals(tipusDocumentDomainModelAux.getIdTipusDocument())) {
          trobat = true;
          break;
        }
      }
    }
    // The flag is needed because, after a full scan without a match, the variable still holds the
    // last element. For ids "1","2" and clau "3" it holds "2", yet null is returned.
    return (trobat ? tipusDocumentDomainModelAux : null);
  }

  /**
   * Metodo de consulta para objeto TipusDocumentDomainModel por id y ambito.
   *
   * @param String idTipusDocument
   * @param String codiAmbitJuris
   * @param String codiIdioma
   * @return TipusDocumentDomainModel
   */
  @SuppressWarnings("unchecked")
  public TipusDocumentDomainModel obtenirTipusDocumentDetallPerCodiAmbit(String idTipusDocument, String codiAmbitJuris,
      String codiIdioma) {
    List<TipusDocumentDomainModel> llistaResultat = null;
    // For codiIdioma "ca" and scope "10" the key is "LIST_TIPUS_DOCUMENT_AMBIT|ca|10". There is
    // one entry per language and scope pair, kept apart from the unscoped LIST_TIPUS_DOCUMENT|ca
    // entry.
    Element elemAux =
        CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
            .get("LIST_TIPUS_DOCUMENT_AMBIT" + "|" + codiIdioma + "|" + codiAmbitJuris);

    // When the loader failed, the re-read after loading finds nothing, so llistaResultat stays
    // null and the final search returns null.
    if (elemAux == null) {
      llistaTipusDocumentDetallBDD(codiIdioma, codiAmbitJuris);
      elemAux =
          CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
              .get("LIST_TIPUS_DOCUMENT_AMBIT" + "|" + codiIdioma + "|" + codiAmbitJuris);
      if (elemAux != null) {
        llistaResultat = (List<TipusDocumentDomainModel>) elemAux.getObjectValue();
      }
    } else {
      auditarAccesMestres("TIPUS_DOCUMENT_AMBIT");
      llistaResultat = (List<TipusDocumentDomainModel>) elemAux.getObjectValue();
    }

    return cercaTipusDocument(llistaResultat, idTipusDocument);
  }

  /**
   * Metodo de consulta para objeto TipusDocumentDomainModel por id.
   *
   * @param idTipusDocument
   *          String
   * @param codiIdioma
   *          String
   * @return TipusDocumentDomainModel
   */
  @SuppressWarnings("unchecked")
  public TipusDocumentDomainModel obtenirTipusDocumentDetall(String idTipusDocument, String codiIdioma) {

    List<TipusDocumentDomainModel> llistaResultat = null;
    Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_DOCUMENT" + "|" + codiIdioma);

    if (elemAux == null) {
      // Passing null as the scope makes the loader use the unscoped query and store its result
      // under LIST_TIPUS_DOCUMENT|<codiIdioma>, the key read here.
      llistaTipusDocumentDetallBDD(codiIdioma, null);
      elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_TIPUS_DOCUMENT" + "|" + codiIdioma);
      if (elemAux != null) {
        llistaResultat = (List<TipusDocumentDomainModel>) elemAux.getObjectValue();
      }
    } else {
      auditarAccesMestres("TIPUS_DOCUMENT");
      llistaResultat = (List<TipusDocumentDomainModel>) elemAux.getObjectValue();
    }

    return cercaTipusDocument(llistaResultat, idTipusDocument);
  }

  /**
   * Carga en la cache la lista de TipusDocumentDomainModel, filtrada por ambito si se indica.
   *
   * @param String codiIdioma
   * @param String codiAmbitJuris
   */
  private void llistaTipusDocumentDetallBDD(String codiIdioma, String codiAmbitJuris) {
    List<TipusDocumentDomainModel> llistaResultat = null;
    List<Object[]> listRes = null;

    try {
      auditarAccesMestres("LIST_TIPUS_DOCUMENT_BDD");
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("codiIdioma", codiIdioma);
      params.put("indVigencia", "S");
      params.put("indVigenciaIdioma", "S");

      // A non-null scope adds the codiAmbitJuris parameter and switches to the
      // listTipusDocumentAmbit query. The validity flags here are the String "S".
      if (codiAmbitJuris != null) {
        params.put("codiAmbitJuris", codiAmbitJuris);
        listRes =
            jusDAO.cercarSentenciaSQL((String) mpQueries.get("listTipusDocumentAmbit"), params, null);
      } else {
        listRes = jusDAO.cercarSentenciaSQL((String) mpQueries.get("listTipusDocument"), params, null);
      }

      llistaResultat = new ArrayList<TipusDocumentDomainModel>();
      for (Object[] res : listRes) {
        // Column 0 arrives as a BigDecimal and is turned into text, so 12 becomes "12", the form
        // that cercaTipusDocument compares ids against. Columns 1 to 5 are passed to the
        // constructor in order as Strings.
        llistaResultat.add(new TipusDocumentDomainModel(((BigDecimal) res[0]).toString(), (String) res[1],
            (String) res[2], (String) res[3], (String) res[4], (String) res[5]));
      }

      // The put key must repeat the format the public lookups read; otherwise every call would
      // miss and query again.
      if (codiAmbitJuris != null) {
        CacheManager
            .getInstance()
            .getCache("CACHE_LLARGA_DURADA")
            .put(
                new Element("LIST_TIPUS_DOCUMENT_AMBIT" + "|" + codiIdioma + "|"
                    + codiAmbitJuris, llistaResultat));
      } else {
        CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
            .put(new Element("LIST_TIPUS_DOCUMENT" + "|" + codiIdioma, llistaResultat));
      }

    } catch (Exception e) {
      // A query or cast failure is only logged. Nothing is cached, so the next lookup retries the
      // database.
      JusticiaLogger.error(getClass(), e);
    }
  }

}
