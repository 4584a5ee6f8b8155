package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.CollegiProfessionalDomainModel;
import cat.gencat.justicia.tme.model.xmlbeans.CercaEntitatsExternesDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaEntitatsExternesRetornDocument;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

/**
 * Professional associations come either from the TME service (lists, never cached) or from the
 * database through the long-lived cache (single association).
 */
@Service("collegiProfessional")
public class CollegiProfessional extends TMEUtils {

	/**
	 * Obtenir llista de col.legis professionals per codi de l'entitat
	 * @param codiTipusEntitat 
	 * @param codiIdioma 
	 * @throws JusticiaBusinessException 
	 */	
	public List<ClauValorDomainModel> llistaCollegisProfessionalsPerCodiTipusEntitat(String codiTipusEntitat, String codiIdioma) throws JusticiaBusinessException{
		return llistaCollegisProfessionals(null, codiTipusEntitat, codiIdioma, false, false);
	}
	
	
	/**
	 * Obtenir llista de col.legis professionals per codi de l'entitat
	 * @param codiTipusEntitat 
	 * @param codiIdioma 
	 * @param nomCurt 
	 * @throws JusticiaBusinessException 
	 */	
	public List<ClauValorDomainModel> llistaCollegisProfessionalsPerCodiTipusEntitat(String codiTipusEntitat, String codiIdioma, boolean nomCurt) throws JusticiaBusinessException{
		// Unlike the two-argument form, this one keys each entry by the external entity id instead
		// of the official code.
		return llistaCollegisProfessionals(null, codiTipusEntitat, codiIdioma, true, nomCurt);
	}
	
	
	/**
	 * Obtenir llista de col.legis professionals per id de l'entitat
	 * @param codiIdioma 
	 * @param idEntitatExterna 
	 * @throws JusticiaBusinessException 
	 */		
	public List<ClauValorDomainModel> llistaCollegisProfessionalsPerIdEntitat(String idEntitatExterna, String codiIdioma) throws JusticiaBusinessException{
		List<String> llistaIdsEntitatExterna = new ArrayList<String>();
		llistaIdsEntitatExterna.add(idEntitatExterna);
		// A one-element list is built so that the single-id search shares the generic path.
		return llistaCollegisProfessionals(llistaIdsEntitatExterna, null, codiIdioma, false, false);
	}
	
	
	/**
	 * Obtenir llista de col.legis professionals per id de l'entitat
	 * @param codiIdioma 
	 * @param llistaIdsEntitatExterna 
	 * @throws JusticiaBusinessException 
	 */		
	public List<ClauValorDomainModel> llistaCollegisProfessionalsPerIdEntitat(List<String> llistaIdsEntitatExterna, String codiIdioma) throws JusticiaBusinessException{
		return llistaCollegisProfessionals(llistaIdsEntitatExterna, null, codiIdioma, false, false);
	}
	
	
	/**
	 * Obtenir llista de tots els col.legis professionals
	 * @param codiIdioma 
	 * @throws JusticiaBusinessException 
	 */		
	public List<ClauValorDomainModel> llistaCollegisProfessionals(String codiIdioma) throws JusticiaBusinessException{
		return llistaCollegisProfessionals(null, null, codiIdioma, false, false);
	}
	
	
	/**
	 * Obtenir llista de col.legis professionals utilitzant els arguments de filtre
	 * @param llistaIdsEntitatExterna 
	 * @param codiTipusEntitat 
	 * @param codiIdioma 
	 * @param retornIdEntitat 
	 * @param retornaNomCurt 
	 * @throws JusticiaBusinessException 
	 */		
	private List<ClauValorDomainModel> llistaCollegisProfessionals(List<String> llistaIdsEntitatExterna, String codiTipusEntitat, String codiIdioma, boolean retornIdEntitat, boolean retornaNomCurt) throws JusticiaBusinessException{
		auditarAccesMestres("LIST_COLLEGI_BDD");
		
		CercaEntitatsExternesDocument inDocTme = CercaEntitatsExternesDocument.Factory.newInstance();
		CercaEntitatsExternesDocument.CercaEntitatsExternes cercaTme = inDocTme.addNewCercaEntitatsExternes();
		if (llistaIdsEntitatExterna != null){
			// Every id of the list is sent to TME.
			for (String idEntitatExterna : llistaIdsEntitatExterna) {
				cercaTme.addIdEntitatExterna(idEntitatExterna);
			}
		}
		if (codiTipusEntitat!=null)
			cercaTme.setCodiTipusEntitat(codiTipusEntitat);
		cercaTme.setCodiIdioma(codiIdioma);
		// Only associations in force are requested.
		cercaTme.setIndVigencia("S");
		
		CercaEntitatsExternesRetornDocument outDocTme;
		
		// Cridem a TME
		try {
			JusticiaXmlBeansLogger.debug(this.getClass(),inDocTme);
			outDocTme = accessTME.cercaEntitatsExternes(inDocTme);
			JusticiaXmlBeansLogger.debug(this.getClass(),outDocTme);
		} catch (RemoteException e) {
			// Connection failures become a business exception with the message key and level "3".
			throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
		}
		
		// An error block in the response wins over any entities that may also be present.
		if (null != outDocTme.getCercaEntitatsExternesRetorn().getDadesError())
		// Error codificat
		{
			throw new JusticiaBusinessException(outDocTme.getCercaEntitatsExternesRetorn().getDadesError().getDescError(), "3");
		}
		else if(null != outDocTme.getCercaEntitatsExternesRetorn().getEntitatExternaArray()){
			
			return transformarTMEConsultaEntitatsExternes(outDocTme.getCercaEntitatsExternesRetorn().getEntitatExternaArray(), retornIdEntitat, retornaNomCurt);
		}
		
		// A response with neither error nor entity array is treated as invalid rather than as an
		// empty list.
		throw new JusticiaBusinessException("jsp.signatura.errorRespostaTME", "3");
	}
	
	
	/**
	 * Obtenir llista de col.legis professionals en format Entity(CollegiProfessionalDomainModel)
	 * @param llistaIdsEntitatExterna 
	 * @param codiIdioma 
	 * @throws JusticiaBusinessException 
	 */		
	public List<CollegiProfessionalDomainModel> llistaCollegisProfessionalsEntitat(List<String> llistaIdsEntitatExterna, String codiIdioma) throws JusticiaBusinessException{
		auditarAccesMestres("LIST_COLLEGI_BDD");
		
		CercaEntitatsExternesDocument inDocTme = CercaEntitatsExternesDocument.Factory.newInstance();
		CercaEntitatsExternesDocument.CercaEntitatsExternes cercaTme = inDocTme.addNewCercaEntitatsExternes();
		if (llistaIdsEntitatExterna != null){
			for (String idEntitatExterna : llistaIdsEntitatExterna) {
				// As in the generic search, every id of the list reaches the request.
				cercaTme.addIdEntitatExterna(idEntitatExterna);
			}
		}
		cercaTme.setCodiIdioma(codiIdioma);
		cercaTme.setIndVigencia("S");
		
		CercaEntitatsExternesRetornDocument outDocTme;
		
		// Cridem a TME
		try {
			JusticiaXmlBeansLogger.debug(this.getClass(),inDocTme);
			outDocTme = accessTME.cercaEntitatsExternes(inDocTme);
			JusticiaXmlBeansLogger.debug(this.getClass(),outDocTme);
		} catch (RemoteException e) {
			throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
		}
		
		if (null != outDocTme.getCercaEntitatsExternesRetorn().getDadesError())
		// Error codificat
		{
			throw new JusticiaBusinessException(outDocTme.getCercaEntitatsExternesRetorn().getDadesError().getDescError(), "3");
		}
		else if(null != outDocTme.getCercaEntitatsExternesRetorn().getEntitatExternaArray()){
			
			// The full model is returned here instead of key/value pairs.
			return transformarTMEConsultaEntitatsExternes2Entity(outDocTme.getCercaEntitatsExternesRetorn().getEntitatExternaArray());
		}
		
		throw new JusticiaBusinessException("jsp.signatura.errorRespostaTME", "3");
	}

	
	/**
	 * 
	 * Transformar resposta de méstodo cercaEntitatsExternes en una llista amb les dades transformades a les necessitats de l'aplicació.
	 * 
	 */
	private List<ClauValorDomainModel> transformarTMEConsultaEntitatsExternes(
			CercaEntitatsExternesRetornDocument.CercaEntitatsExternesRetorn.EntitatExterna[] entitats, boolean retornIdEntitat, boolean retornaNomCurt) {
		List<ClauValorDomainModel> retorn = new ArrayList<ClauValorDomainModel>();
		
		// Key is the external id or the official code, and value is the short or the full name,
		// according to the two flags.
		for (CercaEntitatsExternesRetornDocument.CercaEntitatsExternesRetorn.EntitatExterna clauval: entitats){
			retorn.add(new ClauValorDomainModel(
					retornIdEntitat? clauval.getIdEntitatExterna(): clauval.getCodiOficial(), 
					retornaNomCurt? clauval.getNomCurtEntitat(): clauval.getNomEntitat())
			);
		}
		
		return retorn;
	}


	
	/**
	 * 
	 * Transformar resposta de mètode cercaEntitatsExternes en una llista d'objectes de tipus CollegiProfessionalDomainModel
	 * 
	 */
	private List<CollegiProfessionalDomainModel> transformarTMEConsultaEntitatsExternes2Entity(CercaEntitatsExternesRetornDocument.CercaEntitatsExternesRetorn.EntitatExterna[] entitats) {
		List<CollegiProfessionalDomainModel> retorn = new ArrayList<CollegiProfessionalDomainModel>();
		
		for (CercaEntitatsExternesRetornDocument.CercaEntitatsExternesRetorn.EntitatExterna entitat: entitats){
			CollegiProfessionalDomainModel collegi = new CollegiProfessionalDomainModel();
			collegi.setIdEntitatExterna(Integer.valueOf(entitat.getIdEntitatExterna()));
			collegi.setNomEntitatExterna(entitat.getNomEntitat());
			collegi.setNomCurtEntitatExterna(entitat.getNomCurtEntitat());
			collegi.setCodiTipusEntitatExterna(entitat.getCodiTipusEntitat());
			
			retorn.add(collegi);
		}
		
		return retorn;
	}

	
	/**
	 * Obtenir el Col·legi per el partit judicial i el Procurador
	 * 
	 */
	@SuppressWarnings("unchecked")
	public CollegiProfessionalDomainModel obtenirCollegiProfessionalPerPartitJudicialProcurador(String codiPartitJudicial, String codiIdioma) {
		CollegiProfessionalDomainModel resultat = null;
		// Keys combine language and judicial district, for example
		// "COLLEGI_X_PARTIT_JUDICIAL|ca|08019".
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("COLLEGI_X_PARTIT_JUDICIAL|"+codiIdioma+"|"+codiPartitJudicial);
		if (elemAux == null)
		{
			//S'executa la consulta i s'introdueix la informació en memòria cau.
			obtenirCollegiProfessionalPartitJudicialCache(codiPartitJudicial , "PRO", codiIdioma);
			//Després d'afegir el resultat a la caché s'obté la informació de nou.
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("COLLEGI_X_PARTIT_JUDICIAL|"+codiIdioma+"|"+codiPartitJudicial);
			// Null when the query found no row or failed.
			if (elemAux != null)
				resultat = (CollegiProfessionalDomainModel) elemAux.getObjectValue();
		}
		else
		{
			auditarAccesMestres("COLLEGI_X_PARTIT_JUDICIAL");
			resultat = (CollegiProfessionalDomainModel) elemAux.getObjectValue();
		}
		
		return resultat;
	}
	
	/**
	 * Obtenir el Col·legi pel Id
	 * 
	 */
	@SuppressWarnings("unchecked")
	public CollegiProfessionalDomainModel obtenirCollegiProfessionalPerEntitat(String idEntitatExterna, String codiIdioma) {
		CollegiProfessionalDomainModel resultat = null;
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("COLLEGI_X_ENTITAT|"+codiIdioma+"|"+idEntitatExterna);
		if (elemAux == null)
		{
			//S'executa la consulta i s'introdueix la informació en memòria cau.
			obtenirCollegiProfessionalCache(idEntitatExterna, null, codiIdioma);
			//Després d'afegir el resultat a la caché s'obté la informació de nou.
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("COLLEGI_X_ENTITAT|"+codiIdioma+"|"+idEntitatExterna);
			if (elemAux != null)
				resultat = (CollegiProfessionalDomainModel) elemAux.getObjectValue();
		}
		else
		{
			auditarAccesMestres("COLLEGI_X_ENTITAT");
			resultat = (CollegiProfessionalDomainModel) elemAux.getObjectValue();
		}
		
		return resultat;
	}
	
	
	/**
	 * Obtenir el Col·legi pel codi del Colegi
	 * 
	 */
	@SuppressWarnings("unchecked")
	public CollegiProfessionalDomainModel obtenirCollegiProfessionalPerCodiCollegi(String codiCollegi, String codiIdioma) {
		CollegiProfessionalDomainModel resultat = null;
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("COLLEGI_X_CODI|"+codiIdioma+"|"+codiCollegi);
		if (elemAux == null)
		{
			//S'executa la consulta i s'introdueix la informació en memòria cau.
			obtenirCollegiProfessionalCache(null, codiCollegi, codiIdioma);
			//Després d'afegir el resultat a la caché s'obté la informació de nou.
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("COLLEGI_X_CODI|"+codiIdioma+"|"+codiCollegi);
			if (elemAux != null)
				resultat = (CollegiProfessionalDomainModel) elemAux.getObjectValue();
		}
		else
		{
			auditarAccesMestres("COLLEGI_X_CODI");
			resultat = (CollegiProfessionalDomainModel) elemAux.getObjectValue();
		}
		
		return resultat;
	}
	
	
	/**
	 * Obtenir el col·legi professional per id d'entitat o codi de col·legi i afegir-lo a la memòria cau
	 * 
	 */
	private void obtenirCollegiProfessionalCache(String idEntitatExterna, String codiCollegi, String codiIdioma) {
		try
		{
			auditarAccesMestres("COLLEGI_BDD");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("idEntitatExterna", idEntitatExterna);
			params.put("codiCollegi", codiCollegi);
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			
			//Obtenim el col·legi professional
			List<Object[]> llistaResultat = jusDAO.cercarSentenciaSQL((String)mpQueries.get("obtenirCollegiProfessional"), params, null);
			// Only the first row is used when the query returns several.
			if (llistaResultat != null && !llistaResultat.isEmpty())
			{
				Object[] obj = llistaResultat.get(0);
				// Column 0 must be a numeric id, converted through its text form; a fractional or
				// oversized value throws and is only logged.
				CollegiProfessionalDomainModel resultat = new CollegiProfessionalDomainModel(new Integer(((BigDecimal)obj[0]).toString()), (String)obj[1], (String)obj[2], (String)obj[3], (String)obj[4]);
				//Afegim el col·legi a la memòria cau, per id d'entitat i per codi
				CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("COLLEGI_X_ENTITAT|"+codiIdioma+"|"+resultat.getIdEntitatExterna().toString(), resultat));
				if (resultat.getCodiCollegi() != null)
					CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("COLLEGI_X_CODI|"+codiIdioma+"|"+resultat.getCodiCollegi(), resultat));
			}
		} catch (Exception e)
		{
			// Errors are only logged, so callers see a null result and the next call queries
			// again.
			JusticiaLogger.error(this.getClass(),e);
		}
	}
	
	
	/**
	 * Obtenir el col·legi professional pel partit judicial i tipus d'entitat i afegir-lo a la memòria cau
	 * 
	 */
	private void obtenirCollegiProfessionalPartitJudicialCache(String codiPartitJudicial, String codiTipusEntitat, String codiIdioma) {
		try
		{
			auditarAccesMestres("COLLEGI_BDD");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiPartitJudicial", codiPartitJudicial);
			params.put("codiTipusEntitat", codiTipusEntitat);
			params.put("codiIdioma", codiIdioma);
			params.put("indVigencia", 'S');
			params.put("indVigenciaIdioma", 'S');
			
			//Obtenim el col·legi professional del partit judicial
			List<Object[]> llistaResultat = jusDAO.cercarSentenciaSQL((String)mpQueries.get("obtenirCollegiProfessionalPartitJudicial"), params, null);
			if (llistaResultat != null && !llistaResultat.isEmpty())
			{
				Object[] obj = llistaResultat.get(0);
				CollegiProfessionalDomainModel resultat = new CollegiProfessionalDomainModel(new Integer(((BigDecimal)obj[0]).toString()), (String)obj[1], (String)obj[2], (String)obj[3], (String)obj[4]);
				//Afegim el col·legi a la memòria cau
				CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("COLLEGI_X_PARTIT_JUDICIAL|"+codiIdioma+"|"+codiPartitJudicial, resultat));
			}
		} catch (Exception e)
		{
			JusticiaLogger.error(this.getClass(),e);
		}
	}

}
