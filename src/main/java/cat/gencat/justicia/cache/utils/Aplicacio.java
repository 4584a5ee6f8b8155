package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import es.tsystems.gus.model.xmlbeans.GusAplicacionsRetornDocument;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Application list comes straight from the GUS service on every call and is never stored in the
 * cache.
 */
@Service("aplicacio")
public class Aplicacio extends CacheComu {

	/**
	 * S'obté la llista de les aplicacions
	 *
	 * @param codiIdioma Codi de l'idioma utilitzat per la cerca en l'aplicació
	 * @return Llista de clau-valor amb els codis d'aplicació, o null si hi ha error
	 */
	public List<ClauValorDomainModel> llistaAplicacions(String codiIdioma) {
		try {
			auditarAccesMestres(CacheConstants.LIST_APLI_BDD);

			// A remote failure or a null document is logged and turned into a null return, not an
			// empty list.
			GusAplicacionsRetornDocument retorn = accessGUS.obtenirAplicacions(codiIdioma);
			JusticiaXmlBeansLogger.debug(getClass(), retorn);
			// Transformació
			return transformarGUSLlistatAplicacions(retorn);

		} catch (Exception e) {
			JusticiaLogger.error(getClass(), e);
			return null;
		}
	}

	/**
	 * Es transformen els resultats del GUS a la llista de valors del model de domini
	 * @param outDocGus
	 * @return
	 */
	private List<ClauValorDomainModel> transformarGUSLlistatAplicacions(GusAplicacionsRetornDocument outDocGus) {
		GusAplicacionsRetornDocument.GusAplicacionsRetorn.LlistaApps[] aplicacions =  outDocGus.getGusAplicacionsRetorn().getLlistaAppsArray();
		List<ClauValorDomainModel> retorn = new ArrayList<ClauValorDomainModel>();
		for (GusAplicacionsRetornDocument.GusAplicacionsRetorn.LlistaApps app : aplicacions ) {
			// Key is the application id as text, value its name.
			retorn.add( new ClauValorDomainModel( app.getIdAplicacio().toString() , app.getNomAplicacio() ) );
		}
		return retorn;
	}
}
