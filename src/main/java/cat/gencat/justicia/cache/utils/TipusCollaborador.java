/*
 * Fetches collaborator types from the TME service on every call, with no caching, and converts the
 * XMLBeans reply into TipusCollaboradorDomainModel objects. obtenirTipusCollaboradorTME builds a
 * CercaTipusCollaborador request and sends it through accessTME.cercaTipusCollaborador. It checks
 * the reply for an error block or a missing array before handing it to
 * transformarTMEConsultaTipusCollaborador. Each failure handled here surfaces as a
 * JusticiaBusinessException with code "3", carrying either the TME error description or a message
 * key.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.TipusCollaboradorDomainModel;
import cat.gencat.justicia.tme.model.xmlbeans.CercaTipusCollaboradorDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaTipusCollaboradorRetornDocument;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Clase TipusCollaborador. Utilidades para la consulta de tipos de colaborador del TME.
 */
@Service("tipusCollaborador")
public class TipusCollaborador extends TMEUtils {

  /**
   * Metodo de consulta de obtenirTipusCollaboradorTME por id de Tipus Collaborador.
   * 
   * @param codiTipusCollaborador (String)
   * @param codiIdioma (String)
   * @return (List<TipusCollaboradorDomainModel>)
   * @throws JusticiaBusinessException (JusticiaBusinessException)
   */
  public List<TipusCollaboradorDomainModel> obtenirTipusCollaboradorTME(String codiTipusCollaborador,
      String codiIdioma) throws JusticiaBusinessException {

    // The audit tag is recorded before the request is built, so it is logged even when the call
    // later fails.
    auditarAccesMestres("LIST_TIPUS_COLL_BDD");

    CercaTipusCollaboradorDocument inDocTme = CercaTipusCollaboradorDocument.Factory.newInstance();
    CercaTipusCollaboradorDocument.CercaTipusCollaborador cercaTme = inDocTme.addNewCercaTipusCollaborador();

    // Spring's StringUtils.isEmpty treats null and "" alike, so in either case the request carries
    // no type code element at all. The language is always set.
    if (!StringUtils.isEmpty(codiTipusCollaborador)) {
      cercaTme.setCodiTipusCollaborador(codiTipusCollaborador);
    }

    cercaTme.setCodiIdioma(codiIdioma);
    CercaTipusCollaboradorRetornDocument outDocTme;

    try {

      JusticiaXmlBeansLogger.debug(getClass(), inDocTme);
      outDocTme = accessTME.cercaTipusCollaborador(inDocTme);
      JusticiaXmlBeansLogger.debug(getClass(), outDocTme);

    } catch (RemoteException e) {

      // Only RemoteException is wrapped under the connectivity message key; any other exception
      // from the call propagates unchanged.
      throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
    }

    // An error block in the reply takes priority: its description becomes the exception message
    // even if types were also returned.
    if (outDocTme.getCercaTipusCollaboradorRetorn().isSetDadesError()) {
      throw new JusticiaBusinessException(outDocTme.getCercaTipusCollaboradorRetorn().getDadesError().getDescError(),
          "3");
    } else {
      // A non-null array is converted even when it holds no entries, in which case an empty list
      // is returned instead of an exception.
      if (null != outDocTme.getCercaTipusCollaboradorRetorn().getTipusCollaboradorArray()) {
        return transformarTMEConsultaTipusCollaborador(outDocTme);
      } else {
        throw new JusticiaBusinessException("jsp.signatura.errorRespostaTME", "3");
      }
    }
  }

  /**
   * Tranforma las consultas del TME en un List<TipusCollaboradorDomainModel>.
   * 
   * @param outDocTme (CercaTipusCollaboradorRetornDocument)
   * @return (List<TipusCollaboradorDomainModel>) (m)
   */
  private List<TipusCollaboradorDomainModel> transformarTMEConsultaTipusCollaborador(
      CercaTipusCollaboradorRetornDocument outDocTme) {

    CercaTipusCollaboradorRetornDocument.CercaTipusCollaboradorRetorn tipusCollaboradors =
        outDocTme.getCercaTipusCollaboradorRetorn();

    List<TipusCollaboradorDomainModel> retornDM = new ArrayList<TipusCollaboradorDomainModel>();

    // The output order follows the reply array. Each of the eleven fields is copied as it is, with
    // no null checks or conversion.
    for (CercaTipusCollaboradorRetornDocument.CercaTipusCollaboradorRetorn.TipusCollaborador tipusCollaboradorDoc : tipusCollaboradors
        .getTipusCollaboradorArray()) {

      TipusCollaboradorDomainModel tipucCollaboradorDM = new TipusCollaboradorDomainModel();
      tipucCollaboradorDM.setCodiTipColRel(tipusCollaboradorDoc.getCodiTipusColRel());
      tipucCollaboradorDM.setCodiTipusCol(tipusCollaboradorDoc.getCodiTipusCol());
      tipucCollaboradorDM.setCodiTipusIdent(tipusCollaboradorDoc.getCodiTipusIdent());
      tipucCollaboradorDM.setFormatIdentif(tipusCollaboradorDoc.getFormatIdentif());
      tipucCollaboradorDM.setFormatUsuVirtual(tipusCollaboradorDoc.getFormatUsuVirtual());
      tipucCollaboradorDM.setIndLlistaTancada(tipusCollaboradorDoc.getIndLlistaTancada());
      tipucCollaboradorDM.setIndLlistats(tipusCollaboradorDoc.getIndLlistats());
      tipucCollaboradorDM.setIndPerfilIAP(tipusCollaboradorDoc.getIndPerfilIAP());
      tipucCollaboradorDM.setIndUnicInterv(tipusCollaboradorDoc.getIndUnicInterv());
      tipucCollaboradorDM.setNomTipusCol(tipusCollaboradorDoc.getNomTipusCol());
      tipucCollaboradorDM.setIndColectiu(tipusCollaboradorDoc.getIndColectiu());
      retornDM.add(tipucCollaboradorDM);
    }

    return retornDM;
  }

}
