package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.git.model.xmlbeans.GitCacheUsuariCarrecUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUsuariCarrecUnitatRetornDocument;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.math.BigInteger;
import java.rmi.RemoteException;

import org.springframework.stereotype.Service;

/**
 * Looks up through the GIT service the current post of a user in a unit, or a post by its code.
 */
@Service("carrec")
public class Carrec extends CacheComu {

	/**
	 * Obtenir carrec vigent
	 * @param codiUsuari 
	 * @param codiIdioma 
	 * @param idUnitat
	 * 
	 */		
	@SuppressWarnings("unchecked")
	public ClauValorDomainModel obtenirCarrecVigent(String idUnitat, String codiUsuari, String codiIdioma){
		auditarAccesMestres("DESC_CARREC_BDD");
		JusticiaLogger.debug(this.getClass(),"obtenirCarrecVigent(): idUnitat="+idUnitat+", codiUsuari="+codiUsuari+", codiIdioma="+codiIdioma);
		
		ClauValorDomainModel ret = null;
		try{
			//Crear missatge entrada
			GitCacheUsuariCarrecUnitatDocument inParamDocument = GitCacheUsuariCarrecUnitatDocument.Factory.newInstance();
			GitCacheUsuariCarrecUnitatDocument.GitCacheUsuariCarrecUnitat inParam = inParamDocument.addNewGitCacheUsuariCarrecUnitat();
			inParam.setCodiUsuari(codiUsuari);
			// A non-numeric or null idUnitat throws here and is caught below, so the method
			// returns null instead of propagating.
			inParam.setIdUnitat(new BigInteger(idUnitat));
			inParam.setCodiIdioma(codiIdioma);
			ret = consultarCarrecVigent(inParamDocument);
			
		}catch(Exception e){
			// Any failure, including the service call or a missing return element, is logged and
			// turned into a null result.
			JusticiaLogger.error(this.getClass(),e);
			ret = null;
		}

		return ret;
	}

	
	/**
	 * Obtenir la descripció d'un càrrec pel seu codi, en l'idioma, a través del servei GIT.
	 * Returns null when the call fails, GIT answers another return code or not exactly one post.
	 * @param codiCarrec 
	 * @param codiIdioma 
	 */
	public ClauValorDomainModel obtenirCarrecVigent(String codiCarrec, String codiIdioma) {
		auditarAccesMestres("DESC_CARREC_BDD");
		JusticiaLogger.debug(this.getClass(),"obtenirCarrecVigent(): codiCarrec="+codiCarrec+", codiIdioma="+codiIdioma);
		
		try{
			GitCacheUsuariCarrecUnitatDocument inParamDocument = GitCacheUsuariCarrecUnitatDocument.Factory.newInstance();
			GitCacheUsuariCarrecUnitatDocument.GitCacheUsuariCarrecUnitat inParam = inParamDocument.addNewGitCacheUsuariCarrecUnitat();
			inParam.setCodiCarrec(codiCarrec);
			inParam.setCodiIdioma(codiIdioma);
			return consultarCarrecVigent(inParamDocument);
		}catch(Exception e){
			JusticiaLogger.error(this.getClass(),e);
			return null;
		}
	}

	/**
	 * Crida el servei GIT amb la petició i en retorna el càrrec, o null si no en retorna exactament un.
	 */
	private ClauValorDomainModel consultarCarrecVigent(GitCacheUsuariCarrecUnitatDocument inParamDocument) throws RemoteException {
		ClauValorDomainModel ret = null;
		JusticiaXmlBeansLogger.debug(this.getClass(),inParamDocument);
		
		// Crida al servei web de GIT
		GitCacheUsuariCarrecUnitatRetornDocument retornDocument = accessGIT.obtenirCarrecVigent(inParamDocument);
		
		// Tractament de respota GIT
		JusticiaXmlBeansLogger.debug(this.getClass(),retornDocument);			
		// Only return code "0" is treated as success; any other code logs the whole response
		// XML and leaves the result null.
		if(CacheConstants.RETORN_OK.equals(retornDocument.getGitCacheUsuariCarrecUnitatRetorn().getCodiRetorn())){				
			GitCacheUsuariCarrecUnitatRetornDocument.GitCacheUsuariCarrecUnitatRetorn.Carrecs[] carrec = retornDocument.getGitCacheUsuariCarrecUnitatRetorn().getCarrecsArray();
			
			// A result is built only when exactly one post comes back; zero or several posts
			// both yield null.
			if (carrec!=null && carrec.length==1){
				ret = new ClauValorDomainModel(carrec[0].getCodiCarrec(), carrec[0].getDescCarrec());
			}	

		} else {
			JusticiaLogger.error(this.getClass(),retornDocument.xmlText());
		}
		return ret;
	}
	

}
