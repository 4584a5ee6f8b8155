package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.xmlbeans.CercaClauValorDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaClauValorRetornDocument;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase TMEUtils. Utilidades para la consulta de valores a traves del TME.
 */
public class TMEUtils extends CacheComu {

  /**
   * Metodo de consulta para descripcion de TME.
   * 
   * @param taula (String)
   * @param idTipusProcediment (String)
   * @param codiIdioma (String)
   * @return (String)
   * @throws JusticiaBusinessException (JusticiaBusinessException)
   */
  protected String descripcioTME(String taula, String idTipusProcediment, String codiIdioma)
      throws JusticiaBusinessException {

    // Audited on every call: this lookup is never cached.
    auditarAccesMestres("DESC_TME_BDD");

    CercaClauValorDocument inDocTme = CercaClauValorDocument.Factory.newInstance();
    CercaClauValorDocument.CercaClauValor cercaTme = inDocTme.addNewCercaClauValor();

    cercaTme.setCodiTaula(taula);
    cercaTme.setCodiIdioma(codiIdioma);
    cercaTme.setIndVigencia("S");
    // Exactly one record code is requested, and only the first returned value is used.
    cercaTme.addCodiRegistre(idTipusProcediment);

    CercaClauValorRetornDocument outDocTme;

    try {

      JusticiaXmlBeansLogger.debug(getClass(), inDocTme);
      outDocTme = accessTME.cercaClauValorTME(inDocTme);
      JusticiaXmlBeansLogger.debug(getClass(), outDocTme);

    } catch (Exception e) {

      // Error al comprovar en el TME.
      throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
    }

    // An error block in the response takes priority over any data, and its description becomes the
    // exception message.
    if (outDocTme.getCercaClauValorRetorn().isSetDadesError()) {
      throw new JusticiaBusinessException(new Exception(), outDocTme.getCercaClauValorRetorn().getDadesError().getDescError(), "3");
    } else {

      String valorTme = null;

      // An empty array, as for an unknown record code, is an invalid response.
      if (outDocTme.getCercaClauValorRetorn().sizeOfClauValorArray() > 0) {
        CercaClauValorRetornDocument.CercaClauValorRetorn.ClauValor[] resultat =
            outDocTme.getCercaClauValorRetorn().getClauValorArray();
        valorTme = resultat[0].getValorTme();
      } else {
        throw new JusticiaBusinessException(new Exception(), "jsp.signatura.errorRespostaTME", "3");
      }

      return valorTme;
    }
  }

  /**
   * Metodo de consulta para recuperar una lista de elementos de un TME.
   * 
   * @param taula (String)
   * @param codiIdioma (String)
   * @return (List<ClauValorDomainModel>)
   * @throws JusticiaBusinessException (JusticiaBusinessException)
   */
  protected List<ClauValorDomainModel> llistaTME(String taula, String codiIdioma) throws JusticiaBusinessException {

    auditarAccesMestres("LIST_TME_BDD");

    CercaClauValorDocument inDocTme = CercaClauValorDocument.Factory.newInstance();
    CercaClauValorDocument.CercaClauValor cercaTme = inDocTme.addNewCercaClauValor();

    cercaTme.setCodiTaula(taula);
    cercaTme.setCodiIdioma(codiIdioma);
    cercaTme.setIndVigencia("S");
    // An empty list of record codes requests every valid record of the table in the given
    // language.
    cercaTme.setCodiRegistreArray(new String[] {});

    CercaClauValorRetornDocument outDocTme;

    try {

      JusticiaXmlBeansLogger.debug(getClass(), inDocTme);
      // Any failure of the call, including runtime errors, is reported as a connectivity error.
      outDocTme = accessTME.cercaClauValorTME(inDocTme);
      JusticiaXmlBeansLogger.debug(getClass(), outDocTme);

    } catch (Exception e) {

      // Error al comprovar en el TME.
      throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
    }

    if (outDocTme.getCercaClauValorRetorn().isSetDadesError()) {
      throw new JusticiaBusinessException(new Exception(), outDocTme.getCercaClauValorRetorn().getDadesError().getDescError(), "3");
    } else {

      // A null array is treated as a malformed response; an empty array gives an empty list.
      if (null != outDocTme.getCercaClauValorRetorn().getClauValorArray()) {
        return transformarTMEConsultaClauValor(outDocTme.getCercaClauValorRetorn().getClauValorArray());
      } else {
        throw new JusticiaBusinessException(new Exception(), "jsp.signatura.errorRespostaTME", "3");
      }
    }
  }

  /**
   * Tranforma las consultas del TME en un List<ClauValorDomainModel>.
   * 
   * @param clausValorTme (ClauValor)
   * @return (List<ClauValorDomainModel>)
   */
  protected List<ClauValorDomainModel> transformarTMEConsultaClauValor(
      CercaClauValorRetornDocument.CercaClauValorRetorn.ClauValor[] clausValorTme) {

    List<ClauValorDomainModel> retorn = new ArrayList<ClauValorDomainModel>();

    // Order follows the service response. The code becomes the key and the text the value.
    for (CercaClauValorRetornDocument.CercaClauValorRetorn.ClauValor clauval : clausValorTme) {
      retorn.add(new ClauValorDomainModel(clauval.getCodiTme(), clauval.getValorTme()));
    }
    return retorn;
  }

}
