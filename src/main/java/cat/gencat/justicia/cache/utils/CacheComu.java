package cat.gencat.justicia.cache.utils;

import cat.gencat.git.ejb.GITTaulesMestresEJBRemote;
import cat.gencat.justicia.tme.ejb.TMEEJBRemote;
import cat.gencat.justicia.utils.dao.JusticiaEntityDAO;

import es.tsystems.gus.ejb.GUSServiceEJB;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Component dels apartats de la caché que vulguin guardar els 
 * resultats de les crides als mestres amb la seva corresponent màpia
 * 
 *
 */

public class CacheComu extends CacheGlobal{

	/**
	 * S'injecten els comunitzadors de cache
	 */
	@Autowired
	@Qualifier("queries")
	protected Map<?, ?> mpQueries;
	/**
	 * Each collaborator is looked up by bean name, so the qualifier must match the bean defined in
	 * the Spring context.
	 */
	@Autowired
	@Qualifier("justiciaEntityDAO")
	protected JusticiaEntityDAO jusDAO;
	@Autowired
	@Qualifier("accessGITEJB")
	protected GITTaulesMestresEJBRemote accessGIT;
	@Autowired
	@Qualifier("accessTMEEJB")
	protected TMEEJBRemote accessTME;
	@Autowired
	@Qualifier("accessGUSEJB")
	protected GUSServiceEJB accessGUS;	
	
}
