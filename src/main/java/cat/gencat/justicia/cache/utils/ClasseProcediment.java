package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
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
 * Serves procedure classes per language from the long-lived cache, loading the whole list from the
 * database on the first miss.
 */
@Service("classeProcediment")
public class ClasseProcediment extends TMEUtils {

	/**
	 * Obtenir descripció classe procediment
	 * @param codiClasseProcediment
	 * @param codiIdioma 
	 * @return 
	 */		
	@SuppressWarnings("unchecked")
	public String descripcioClasseProcediment(String codiClasseProcediment, String codiIdioma){
		
		List<ClauValorDomainModel> llistaResultat = null;
		// The cache key holds one list per language, for example "LIST_CLASSE_PROCEDIMENT|ca".
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CLASSE_PROCEDIMENT|"+codiIdioma);
		if (elemAux == null){
			//S'executa la consulta i s'introdueix la informació en memòria cau.
			llistaClasseProcedimentCache(codiIdioma);
			//Després d'afegir el resultat a la caché s'obté la informació de nou.
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CLASSE_PROCEDIMENT|"+codiIdioma);
			// The reload can fail and leave nothing cached, so the list stays null and the lookup
			// below receives null.
			if (elemAux != null){
				llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else {
			// The access is audited here only on a cache hit; a miss is audited inside the loader
			// instead.
			auditarAccesMestres("DESC_CLASSE_PROCEDIMENT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		
		//Seleccionarem la clau que hem introduit
		ClauValorDomainModel clauValor = cercaClauValor(llistaResultat, codiClasseProcediment);
		// An unknown code, or a list that could not be loaded, gives an empty string rather than
		// null.
		return clauValor != null ? clauValor.getValue(): ""; 
	}
	
	
	/**
	 * Obtenir llista de classes de procediment
	 * @param codiIdioma 
	 * @return 
	 * @throws JusticiaBusinessException 
	 */		
	@SuppressWarnings("unchecked")
	public List<ClauValorDomainModel> llistaClasseProcediment(String codiIdioma) throws JusticiaBusinessException{
		List<ClauValorDomainModel> llistaResultat = null;
		Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CLASSE_PROCEDIMENT|"+codiIdioma);
		if (elemAux == null){
			//S'executa la consulta i s'introdueix la informació en memòria cau.
			llistaClasseProcedimentCache(codiIdioma);
			//Després d'afegir el resultat a la caché s'obté la informació de nou.
			elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("LIST_CLASSE_PROCEDIMENT|"+codiIdioma);
			if (elemAux != null){
				llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
			}
		} else {
			auditarAccesMestres("LIST_CLASSE_PROCEDIMENT");
			llistaResultat = (List<ClauValorDomainModel>) elemAux.getObjectValue();
		}
		
		// May return null when the database load failed, since nothing was put in the cache.
		return llistaResultat;
	}
	
	
	/**
	 * Carregar la llista de classes de procediment a la caché. Aquest mètode s'executa si la informació no està carregada a la caché.
	 * 
	 */
	private void llistaClasseProcedimentCache(String codiIdioma) {
		List<Object[]> listRes = null;
		try
		{
			// On a failed query the error is only logged and nothing is cached, so the next call
			// queries again.
			auditarAccesMestres("LIST_CLASSE_PROCEDIMENT_BDD");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codiIdioma", codiIdioma);
			// Only procedure classes that are in force, with their description in force for the
			// language, are loaded.
			params.put("indVigencia", 'S'); //Volem obtenir informació de Classes de procediment vigents
			params.put("indVigenciaIdioma", 'S');
			
			//Obtenim la classe de procediment
			listRes = jusDAO.cercarSentenciaSQL((String)mpQueries.get("listClasseProcediment"), params, null);
			
			List<ClauValorDomainModel> llistaResultat = new ArrayList<ClauValorDomainModel>();			
			
			for(Object[] res: listRes)
			{
				// Each row must hold the code in column 0 and the description in column 1, both as
				// strings.
				llistaResultat.add(new ClauValorDomainModel((String)res[0], (String)res[1]));
			}
			
			//Afegim la llista de Classes de procediment a la memòria Cau
			CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(new Element("LIST_CLASSE_PROCEDIMENT|"+codiIdioma, llistaResultat));			
			
		} catch (Exception e)
		{
			JusticiaLogger.error(this.getClass(),e);
		}
	}

}
