/*
 * Fetches a module's AOC configuration from the TME service and maps it to a ConfigAOCDomainModel.
 * obtenirConfiguracioTMEAoc sends the context path as the module code and logs the request and the
 * response. It wraps any call failure in a JusticiaBusinessException, then passes the response to
 * transformarTMEConfigAOC, which keeps only the urlPSA, proxyHost and proxyPort parameters.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.sortida.ConfigAOCDomainModel;
import cat.gencat.justicia.tme.model.xmlbeans.CercaParametresPeticioAOCDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaParametresRespostaAOCDocument;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;

import org.springframework.stereotype.Service;

@Service("configuracioAOC")
public class ConfiguracioAOC extends TMEUtils {

	/**
	 * Obtenir la configuració AOC del mòdul.
	 * 
	 */		
	public ConfigAOCDomainModel obtenirConfiguracioTMEAoc(String contextPath) throws JusticiaBusinessException {
		
		ConfigAOCDomainModel retorn = null;
		
		auditarAccesMestres("DESC_AOC_BDD");

		// This empty instance is always replaced by the call's result, because a failed call
		// throws before the transform runs.
		CercaParametresRespostaAOCDocument respostaTmeDoc = CercaParametresRespostaAOCDocument.Factory.newInstance();
	
		CercaParametresPeticioAOCDocument peticioTmeDoc = CercaParametresPeticioAOCDocument.Factory.newInstance();
		CercaParametresPeticioAOCDocument.CercaParametresPeticioAOC peticioTme = peticioTmeDoc.addNewCercaParametresPeticioAOC();

		peticioTme.setCodiModul(contextPath);
		
		// Cridem a TME
		try {
			JusticiaXmlBeansLogger.debug(this.getClass(),peticioTmeDoc);
			respostaTmeDoc = accessTME.cercaCondicionsConfigAoc(peticioTmeDoc);
			JusticiaXmlBeansLogger.debug(this.getClass(),respostaTmeDoc);
			
		} catch (Exception e) {
			throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
		}
		
		// Transformem d'entities TME a DomainModel
		retorn = transformarTMEConfigAOC(respostaTmeDoc);
		// Only the URL is required; the proxy fields may stay null. A missing URL raises the same
		// connectivity error, with a new empty exception as its cause.
		if (retorn.getUrlPsa() == null){
			throw new JusticiaBusinessException(new Exception(), "jsp.signatura.errorConnectivitatTME", "3");
		}
		
		return retorn;
	}
	
	
	/**
	 * Transformar els elements TME en l'objecte ConfigAOCDomainModel
	 * 
	 */
	private ConfigAOCDomainModel transformarTMEConfigAOC(CercaParametresRespostaAOCDocument response){
		
		ConfigAOCDomainModel retorn = new ConfigAOCDomainModel();
		// Entries with other codes are skipped. If a code repeats, the last entry wins, since each
		// match calls the setter again.
		for (CercaParametresRespostaAOCDocument.CercaParametresRespostaAOC.Configuracio llistaConf : response.getCercaParametresRespostaAOC().getConfiguracioArray()){
			if ("urlPSA".equals(llistaConf.getCodiParam())){ 
				retorn.setUrlPsa(llistaConf.getValorParam());
			}if ("proxyHost".equals(llistaConf.getCodiParam())){ 
				retorn.setProxyHost(llistaConf.getValorParam());
			}if ("proxyPort".equals(llistaConf.getCodiParam())){ 
				retorn.setProxyPort(llistaConf.getValorParam());
			}
		}
			
		return retorn;
	}

}
