package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.entrada.PoblacionsInDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.entrada.UnitatDetallInDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.CollegiProfessionalDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.ConfigAOCDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.FormatFitxerDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.ImplicacioDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.InfoTipusEscritCTEAJEDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.PoblacionsDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.TipusCollaboradorDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.TipusDocumentDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.UnitatDetallDomainModel;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.model.domain.ClauExtesaValorDomainModel;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.ImportResource;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Service;

/**
 * Gestió de la caché global.
 */

@ImportResource({ "classpath*:/spring/app-integracio.${entorn}.xml", "classpath*:/spring/queries-cache.xml" })
@PropertySource({ "classpath:/config/props/dadesPerfils.properties",
		"classpath:/config/props/cache.properties" })
@Service("cacheTaulesMestresGlobals")
public class CacheTaulesMestresGlobals extends CacheGlobal {

	// Empty default through the trailing colon, so a missing property injects "" instead of
	// failing at startup. The value is passed to perfil in llistaPerfilsIAP and
	// obtenirLlistaPerfilsExtranet.
	@Value("${gus.tipusGrupExtranet:}")
	private String TIPUS_GRUP_EXTRANET;

	// Empty default when the property is absent. It is used only as an argument to
	// llistaPerfilsIAP.
	@Value("${gus.perfilAdvocat:}")
	private String PERFIL_ADVOCAT;

	// Empty default when the property is absent. It is used only as an argument to
	// llistaPerfilsIAP.
	@Value("${gus.perfilProcurador:}")
	private String PERFIL_PROCURADOR;

	/** Ambit jurisdicció a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private AmbitJurisdiccio ambitJurisdiccio;

	/** Aplicació TME a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Aplicacio aplicacio;

	/** Carrec a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Carrec carrec;

	/** Classe del procediment*/
	@Autowired
	private ClasseProcediment classeProcediment;

	/** Servei de negoci associat amb la consulta al catàleg de colegs professionals .*/
	@Autowired
	private CollegiProfessional collegiProfessional;

	/** Servei de negoci associat amb la consulta a la cofiguració de l'AOC.*/
	@Autowired
	private ConfiguracioAOC configuracioAOC;

	/** Servei de negoci, per a la descripció de les especialitats que te una unitat concreta.*/
	@Autowired
	private Especialitat especialitat;

	/** Estat notificació a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private EstatNotificacio estatNotificacio;

	/** Format fitxer*/
	@Autowired
	private FormatFitxer formatFitxer;

	/**  Idioma a Tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Idioma idioma;

	/** Servei de negoci associat amb la consulta a la descripció de l'implicació.*/
	@Autowired
	private Implicacio implicacio;

	/** Municipi a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Municipi municipi;

	/** Nacionalitat a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Nacionalitat nacionalitat;

	/** Servei de Negoci associat amb la consulta al catàleg de partits judicials*/
	@Autowired
	private PartitJudicial partitJudicial;

	/** Pais a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Pais pais;

	/** Perfil*/
	@Autowired
	private Perfil perfil;

	/** Poblacio a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Poblacio poblacio;

	/** Provincia a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private Provincia provincia;

	/** Sexe*/
	@Autowired
	private Sexe sexe;

	/** Tipus de collaborador a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusCollaborador tipusCollaborador;

	/** Tipus Document*/
	@Autowired
	private TipusDocument tipusDocument;

	/** Tipus Escrit CTEAJE*/
	@Autowired
	private TipusEscritCTEAJE tipusEscritCTEAJE;

	/** Tipus identitat a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusIdentitat tipusIdentitat;

	/** Tipus persona a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusPersona tipusPersona;

	/** Tipus procediment a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusProcediment tipusProcediment;

	/** Tipus unitat a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusUnitat tipusUnitat;

	/** Tipus unitat funcional a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusUnitatFuncional tipusUnitatFuncional;

	/** Tipus de via a tractar per al mètode que retorna la descripció del seu codi.*/
	@Autowired
	private TipusVia tipusVia;

	/** Unitat Funcional*/
	@Autowired
	private UnitatFuncional unitatFuncional;

	/** Clau i valor extès*/
	ClauExtesaValorDomainModel ve;

	/************************************************************************/
	/*							getSexe()									*/
	/************************************************************************/

	/**
	 * Funcio encarregada de recuperar l'informació del sexe.
	 * 
	 * @param codiIdioma
	 * 			Identificador de l'idioma
	 * @return Sexe.
	 */
	public List<ClauValorDomainModel> llistaSexes (String codiIdioma) {
		return sexe.llistaSexes(codiIdioma);
	}

	/************************************************************************/
	/*						getTipusPersona()								*/
	/************************************************************************/
	
	/**
	 * Retorna tots el Tipus Persona.
	 * 
	 * @param codiIdioma
	 * 			Identificador de l'idioma
	 * 
	 * @return Tipus Persona.
	 */
	public List<ClauValorDomainModel> llistaTipusPersona(String codiIdioma) {
		// A null list of codes is passed on, which this overload uses to mean no code filter.
		return llistaTipusPersona(codiIdioma, null);
	}
	
	/**
	 * Retorna els Tipus Persona a partir de la llista de codis de tipus persona.
	 * 
	 * @param codiIdioma
	 * 				    Identificador de l'idioma.
	 * @param codisTipusPersona
	 * 					Llista de identificadors de tipus persona.
	 * 
	 * @return  Tipus Persona.
	 */
	public List<ClauValorDomainModel> llistaTipusPersona(String codiIdioma, List<String> codisTipusPersona) {
		// codisTipusPersona is forwarded untouched, null included.
		return tipusPersona.llistaTipusPersona(codiIdioma,codisTipusPersona);
	}

	/**
	 * Descripció del tipus persona.
	 * 
	 * @param codiTipusPersona
	 * 					Identificador del tipus persona.
	 * @param codiIdioma
	 * 				    Identificador de l'idioma.
	 * 
	 * @return  Descripció del Tipus Persona.
	 */		
	public String descripcioTipusPersona(String codiTipusPersona, String codiIdioma){
		return tipusPersona.descripcioTipusPersona(codiTipusPersona, codiIdioma);
	}


	/************************************************************************/
	/*						getTipusUnitat()								*/
	/************************************************************************/
	/**
	 * Retorna la descripció del tipus d'unitat.
	 * 
	 * @param codiTipusUnitat
	 * 					Identificador del tipus unitat
	 * @param codiIdioma
	 * 				    Identificador de l'idioma.
	 * 
	 * @return  Descripció del Tipus Unitat
	 */		
	public String descripcioTipusUnitat(String codiTipusUnitat, String codiIdioma) {
		return tipusUnitat.descripcioTipusUnitat(codiTipusUnitat, codiIdioma);
	}

	/**
	 * Recuperar una llista de tipus d'unitats.
	 * 
	 * @param codiIdioma
	 * 				    Identificador de l'idioma.
	 * 
	 * @return  llista de Tipus Unitat
	 */		
	public List<ClauValorDomainModel> llistaTipusUnitats (String codiIdioma) {
		return tipusUnitat.llistaTipusUnitats(codiIdioma);
	}
	
	/**	
	 * Retorna les dades completes d'una unitat(Consulta pel codi de l'unitat).	
	 * 	
	 * @param idUnitat	
	 * 					Identificador de l'unitat.	
	 * @param codiIdioma	
	 * 				Identificador de l'idioma.	
	 * 	
	 * @return UnitatDetallDomainModel	
	 */	
	public UnitatDetallDomainModel obtenirUnitatDetallPerId (String idUnitat, String codiIdioma) {	
		// This goes straight to unitatFuncional. Unlike descripcioPartitJudicialPerUnitat, it does
		// not catch exceptions.
		return unitatFuncional.obtenirUnitatDetallPerId(idUnitat, codiIdioma);	
	}

	/************************************************************************/
	/*						getUnitatFuncional()							*/
	/************************************************************************/

	/**
	 * Retorna les unitats segons el criteri establert (partit judicial i tipus unitat)
	 * 
	 * @param codiPartitJudicial
	 *        Codi de la partitjudicial
	 * @param codiTipusUnitat
	 *        Codi del tipus d'unitat
	 * @param codiIdioma
	 *        Codi de l'idioma
	 * 
	 * @return List<ClauValorDomainModel> Retorna el codi de l'unitat i la descripció
	 *         de l'unitat
	 */
	public List<ClauValorDomainModel> llistaUnitatsPerPartitJudicialTipusUnitat(
			String codiPartitJudicial, String codiTipusUnitat, String codiIdioma) {

		// Starts as an empty list, so if the lookup below throws, the caller gets an empty list
		// instead of an exception.
		List<ClauValorDomainModel> llistaUnitats = new ArrayList<ClauValorDomainModel>();
	    try{
	    	
			PoblacionsInDomainModel  cercaIn = new PoblacionsInDomainModel();
			cercaIn.setCodiPartitJudicial(codiPartitJudicial);
			cercaIn.setCodiIdioma(codiIdioma);
			// Limits the search to populations flagged "S" for vigència. The units listed
			// therefore come only from current populations of the judicial district.
			cercaIn.setIndVigencia("S");
			
			// The populations of the judicial district are resolved first, and the unit lookup
			// then works on that list together with the unit type. A null codiTipusUnitat is
			// passed on unchanged, which is how llistaUnitatsPerPartitJudicial asks for every
			// type.
			llistaUnitats = unitatFuncional.llistaUnitatsPerPartitJudicialTipusUnitat(obtenirPoblacions(cercaIn), codiTipusUnitat, codiIdioma);
	    }catch(Exception e){
	     	// Any failure, including a JusticiaBusinessException from obtenirPoblacions, is logged
	     	// and swallowed. Callers cannot tell a failure apart from a district with no units.
	     	JusticiaLogger.error(this.getClass(),e);
	     	
	     } 	        
		return llistaUnitats;
	}

	/**
	 * Retorna les unitats segons el codi dels partit judicials
	 * 
	 * @param codiPartitJudicial
	 *        Codi dels partits judicials
	 * @param codiIdioma
	 *        Codi de l'idioma
	 * 
	 * @return List<ClauValorDomainModel> Retorna el codi de l'unitat i la descripció
	 *         de l'unitat
	 */
	public List<ClauValorDomainModel> llistaUnitatsPerPartitJudicial(
	        String codiPartitJudicial, String codiIdioma) {
		// A null unit type is passed so that the filtering is left entirely to the judicial
		// district.
		return llistaUnitatsPerPartitJudicialTipusUnitat(codiPartitJudicial, null, codiIdioma);
	}

	/**
	 * Retorna una llista d'Unitats Funcionals que complexin el criteri de cerca.
	 * 
	 * @param unitatIn
	 * 				Objecte amb els criteris de cerca.
	 * 
	 * @return List<UnitatDetallDomainModel>
	 */
	public List<UnitatDetallDomainModel> llistaUnitatsDetallFiltre(UnitatDetallInDomainModel unitatIn){
		return unitatFuncional.llistaUnitatsDetallFiltre(unitatIn);
	}
	
	/**
	 * Retorna una llista d'Unitats Funcionals que complexin el criteri de cerca.
	 * 	 
	 * @param idUnitatFuncional
	 * 							Identificador de l'Unitat Funcional.
	 * @param codiIdioma
	 * 					Identificador de l'idioma.
	 * @param tipusAmbitTerritorial
	 * 							Identificador del tipus Ambit Territorial.
	 * @param codiTipusUnitat
	 * 							Identificador del tipus d'unitat.
	 * 
	 * @return List<UnitatDetallDomainModel>
	 */
	public List<UnitatDetallDomainModel> llistaUnitatsDetallFiltre(Long idUnitatFuncional, String codiIdioma, String tipusAmbitTerritorial, String codiTipusUnitat){
		return unitatFuncional.llistaUnitatsDetallFiltre(idUnitatFuncional, codiIdioma, tipusAmbitTerritorial, codiTipusUnitat);
	}

	/**
	 * Retorna una llista de Unitats Funcionals a partir de la seva unitad d'origen i del tipus
	 * d'adscripció, sent sempre vigents.
	 * 
	 * @param codiUnitatFuncionalOrigen
	 * 				Identificador de l'Unitat Funcional.
	 * @param tipusAdscripcio
	 * 				Tipus d'adscripció.
	 * @param codiIdioma
	 *        		Codi de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaUnitatsOrigenAdscritesVigents(String codiUnitatFuncionalOrigen, String tipusAdscripcio,String codiIdioma){
		return unitatFuncional.llistaUnitatsOrigenAdscritesVigents(codiUnitatFuncionalOrigen, tipusAdscripcio, codiIdioma);
	}

	/**
	 * Retorna la descripció curta d'una Unitat Funcional donada(Consulta pel codi de l'unitat).
	 * 
	 * @param idUnitat
	 * 					Identificador de l'unitat.
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * 
	 * @return String
	 */
	public String descripcioCurtaUnitat (String idUnitat, String codiIdioma) {
		return unitatFuncional.descripcioCurtaUnitat(idUnitat, codiIdioma);
	}

	/**
	 * Retorna la descripció d'una Unitat Funcional donada(Consulta pel codi de l'unitat).
	 * 
	 * @param idUnitat
	 * 					Identificador de l'unitat.
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * 
	 * @return String
	 */
	public String descripcioUnitat (String idUnitat, String codiIdioma) {
		return unitatFuncional.descripcioUnitat(idUnitat, codiIdioma);
	}

	/**
	 * Retorna la descripció d'una Unitat Funcional donada(Consulta pel codi de l'unitat).
	 * 
	 * 
	 * @param idUnitat
	 * 					Identificador de l'unitat.
	 * @param idAmbit
	 * 				  	Identificador de l'ambit.	
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * 
	 * @return String
	 */
	public String descripcioUnitat (String idUnitat, Short idAmbit, String codiIdioma) {
		return unitatFuncional.descripcioUnitat(idUnitat, idAmbit, codiIdioma);
	}
	
	/**
	 * Retorna llista d'unitats filtrat per cerca de la descripcio introduida.
	 * 
	 * @param cerca
	 * 				descripcio a cercar.
	 * @param codiIdioma
	 * 					Identificador de l'idioma.
	 * 				
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaUnitatsPerDescripcio(String cerca, String codiIdioma) {
		return unitatFuncional.llistaUnitatsPerDescripcio(cerca,codiIdioma);
	}
	
	/************************************************************************/
	/*							getAplicacio()								 */
	/************************************************************************/

	/**
	 * Retorna un llistat de les aplicagions registrades en al TME.
	 * 
	 * @param codiIdioma Identificador de l'idioma.
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaAplicacions(String codiIdioma) {
		return aplicacio.llistaAplicacions(codiIdioma);
	}
	
	/************************************************************************/
	/*							getTipusCollaborador()						*/
	/************************************************************************/
	
	/**
	 * Retorna el grup GUS del tipus de collaborador associat al codi col·legi professional.
	 * 
	 * @param codiCollegiProfessional
	 * 								Identificador del col·legi Professional.
	 * @return String
	 */
	public String obtenirGrupGUSSollicitantPerCollegi(Integer codiCollegiProfessional){
		return perfil.obtenirGrupGUSSollicitantPerCollegi(codiCollegiProfessional);
	}

	/**
	 * Retorna tots els grups GUS del tipus de collaborador associat al codi col·legi professional.
	 * 
	 * @param codiCollegiProfessional
	 * 								Identificador del col·legi Professional.
	 * @return List<String>
	 */
	public List<String> obtenirTotsGrupGUSSollicitantPerCollegi(Integer codiCollegiProfessional){
		return perfil.obtenirTotsGrupGUSSollicitantPerCollegi(codiCollegiProfessional);
	}

	/************************************************************************/
	/*							getPerfils()									*/
	/************************************************************************/

	/**
	 * Obtenir una llista amb els perfils IAP.
	 * 
	 * @return List<ClauValorDomainModel> 
	 */
	public List<ClauValorDomainModel> llistaPerfilsIAP() {
		// All three values come from the properties above. If they are absent, the empty strings
		// are passed on rather than null.
		return perfil.llistaPerfilsIAP(TIPUS_GRUP_EXTRANET, PERFIL_ADVOCAT, PERFIL_PROCURADOR);
	}

	/**
	 * Retorna el llistat de perfils tipus Extranet segun el llistat 
	 * d'id_tipus_perfil que rep per paràmetre.
	 * 
	 * @param  idTipusPerfil
	 * 						Identificador del tipus de perfil.
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> obtenirLlistaPerfilsExtranet(Set<Integer> idTipusPerfil) {
		// The extranet group type is taken from configuration and not from the caller.
		return perfil.obtenirLlistaPerfilsExtranet(idTipusPerfil, TIPUS_GRUP_EXTRANET);
	}

	/************************************************************************/
	/*							getCarrecs()								*/
	/************************************************************************/	

	/**
	 * Retorna el Carrec vigent relacionat amb la Unitat i l'usuari rebuts.
	 * 
	 * @param idUnitat
	 * 				  Identificador de la Unitat Funcional.
	 * @param codiUsuari
	 * 				Identificador de l'usuari.
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * @return ClauValorDomainModel
	 */
	public ClauValorDomainModel obtenirCarrecVigent(String idUnitat, String codiUsuari, String codiIdioma) {
		return carrec.obtenirCarrecVigent(idUnitat, codiUsuari, codiIdioma);
	}

	/**
	 * Retorna el Carrec vigent relacionat amb el Codi del carrec rebut.
	 * 
	 * @param codiCarrec
	 * 				Identificador del Carrec.
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * @return ClauValorDomainModel
	 */
	public ClauValorDomainModel obtenirCarrecVigent(String codiCarrec, String codiIdioma) {
		return carrec.obtenirCarrecVigent(codiCarrec, codiIdioma);
	}

	
	/************************************************************************/
	/*							getPartitJudicial()							*/
	/************************************************************************/
	/**
	 * Retorna la descripció del partit judicial al qual pertany la unitat donada.
	 * 
	 * @param idUnitat
	 * 					Identificador de l'unitat.	
	 * @param codiIdioma
	 * 				Identificador de l'idioma.	
	 * @return descripcio String
	 */
	public String descripcioPartitJudicialPerUnitat(String idUnitat, String codiIdioma) {
		
		// This empty string is the single "not found" value returned on every failure path of this
		// method.
		String descResult = "";
	
		try {
			
			// The unit is resolved first, because its territorial ambit code is the key for the
			// population lookup below.
			UnitatDetallDomainModel ud = unitatFuncional.obtenirUnitatDetallPerId(idUnitat, codiIdioma);
			if(ud == null){
				// An unknown unit gives an empty description rather than null.
				return descResult;
			}
			// The lookup uses the unit's territorial ambit code as the INE code, with llogaret
			// "00". The partit judicial is read from the population record that matches this pair.
			PoblacionsDomainModel pob = poblacio.obtenirPoblacio(ud.getCodiAmbitTerritorial(), "00", codiIdioma);
			if(pob != null){
				// The result of this call is returned as is, so it may differ from the empty
				// string if the description service returns something else for a missing district.
				return partitJudicial.descripcioPartitJudicial(pob.getCodiPartitJudicial(), codiIdioma);
			}
		} catch (Exception e) {	
			// Any exception along the chain (unit, population, partit judicial) is discarded
			// without logging, and an empty description is returned.
			return descResult;
		} 
		// Reached when the population is not found, and also gives an empty description.
		return descResult;
	}
	
	/**
	 * Retorna la descripció del partit judicial donada(Consulta pel codi del partit judicial).
	 * 
	 * @param idPartitJudicial
	 * 					Identificador del partit judicial.	
	 * @param codiIdioma
	 * 				Identificador de l'idioma.	
	 * @return String
	 */
	public String descripcioPartitJudicial(String idPartitJudicial, String codiIdioma) throws JusticiaBusinessException {
		return partitJudicial.descripcioPartitJudicial(idPartitJudicial, codiIdioma);
	}

	/**
	 * Retorna la llista de tots els partits judicials
	 * 
	 * @param codiIdioma
	 *        Codi de l'idioma
	 * @return List<ClauValorDomainModel> Retorna el codi del
	 *         partit judicial i la seva descripció.
	 */
	public List<ClauValorDomainModel> llistaPartitsJudicials(String codiIdioma)
															throws JusticiaBusinessException {
		return partitJudicial.llistaPartitsJudicials(codiIdioma);
	}
		
	/************************************************************************/
	/*						ObtenirTiposCollaboradorTME()					*/
	/************************************************************************/
	
	/** 
	 * Retorna la llista de Tipus Collaborador.
	 * 
	 * @param codiTipusCollaborador
	 * 							identificador del tipus collaborador.
	 * @param codiIdioma
	 * 							identificador de l'idioma
	 * 
	 * @return List<TipusCollaboradorDomainModel>
	 * 
	 * @throws JusticiaBusinessException
	 */
	public List<TipusCollaboradorDomainModel> obtenirTipusCollaboradorTME(String codiTipusCollaborador, String codiIdioma) throws JusticiaBusinessException {
		return tipusCollaborador.obtenirTipusCollaboradorTME(codiTipusCollaborador, codiIdioma);
	}

	/************************************************************************/
	/*						ObteniCollegiProfessional()						*/
	/************************************************************************/
	/**
	 * Retorna el llistat dels coleg professionals a partir d'una llista d'identificadors d'entitat.
	 * 
	 * @param codiColegProf
	 * 						Identificadors dels Col·legis.
	 * @param codiIdioma
	 * 						Identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaCollegisProfessionals(List<String> codiColegProf, String codiIdioma)throws JusticiaBusinessException {
		return collegiProfessional.llistaCollegisProfessionalsPerIdEntitat(codiColegProf, codiIdioma);
	}

	/**
	 * Retorna una llista de ClauValorDomainModel donat un tipus colegi professional.
	 * 
	 * @param codiTipusEntitat
	 * 						Identificador del Tipus de Col·legi Professional.
	 * @param codiIdioma
	 * 						Identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaCollegisProfessionalsPerCodiTipusEntitat(String codiTipusEntitat, String codiIdioma)throws JusticiaBusinessException {
		return collegiProfessional.llistaCollegisProfessionalsPerCodiTipusEntitat(codiTipusEntitat, codiIdioma);
	}
	/**
	 * Retorna una llista de ClauValorDomainModel donat un tipus colegi professional.(CodiTipusEntitat).
	 * 
	 * @param codiTipusEntitat
	 * 						identificador del tipus de col-legi professional.
	 * @param codiIdioma
	 * 						Identificador de l'idioma	
	 * @param nomCurt
	 * 						Indica si s'ha de fer servir el nom curt.
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaCollegisProfessionalsPerCodiTipusEntitat(String codiTipusEntitat, String codiIdioma,boolean nomCurt)throws JusticiaBusinessException {
		return collegiProfessional.llistaCollegisProfessionalsPerCodiTipusEntitat(codiTipusEntitat, codiIdioma, nomCurt);
	}
	
	/**
	 *  Obtenir una llista de codis d'id d'entitat (id oficial), a partir d'un
	 *  idEntitatExterna.
	 * 
	 * @param idEntitatExterna
	 * 					Identificador de l'entitat externa
	 * @param codiIdioma
	 * 					Identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> obtenirCodiOficialsCollegiProfessional(String idEntitatExterna, String codiIdioma)throws JusticiaBusinessException {
		// This goes to the same delegate method name as llistaCollegisProfessionals, but with a
		// single String id instead of a list.
		return collegiProfessional.llistaCollegisProfessionalsPerIdEntitat(idEntitatExterna, codiIdioma);
	}
	
	
	/**
	 * Obtenir una llista amb tots els coleges professionals en funcio d'una llista d'ids de entitat externa.
	 * 
	 * @param llistaIdsColegiProfessionals
	 * 					Llista d'identificadors d'entitat externa.
	 * @param codiIdioma
	 * 					identificador de l'idioma.
	 * 
	 * @return List<CollegiProfessionalDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<CollegiProfessionalDomainModel> llistaCollegisProfessionalsEntitat(List<String> llistaIdsColegiProfessionals, String codiIdioma) throws JusticiaBusinessException {
		return collegiProfessional.llistaCollegisProfessionalsEntitat(llistaIdsColegiProfessionals, codiIdioma);
	}
	
	/**
	 * Obtenir el colegi professional donat un Id d'Entitat Externa.
	 * 
	 * @param idEntitatExterna
	 * 					Identificador de l'entitat externa.
	 * 
	 * @param codiIdioma
	 * 					identificador de l'idioma.
	 * 
	 * @return CollegiProfessionalDomainModel
	 */
	public CollegiProfessionalDomainModel obtenirCollegiProfessionalPerEntitat(String idEntitatExterna, String codiIdioma) {
		return collegiProfessional.obtenirCollegiProfessionalPerEntitat(idEntitatExterna, codiIdioma);
	}
	/**
	 *  Obtenir el nom del coleg professional, a partir d'un codi.
	 * 
	 * @param codiColegi
	 * 					Identificador del Col-legi
	 * 
	 * @param codiIdioma
	 * 					Identificador de l'idioma.
	 * @return CollegiProfessionalDomainModel
	 */
	public CollegiProfessionalDomainModel obtenirCollegiProfessionalPerCodiCollegi(String codiColegi, String codiIdioma) {
		return collegiProfessional.obtenirCollegiProfessionalPerCodiCollegi(codiColegi, codiIdioma);
	}
	
	/**
	 *  Obtenir el col·legi professional de procuradors associat a un partit judicial.
	 * 
	 * @param partitJudicial
	 * 					Codi del partit judicial.
	 * @param codiIdioma
	 * 					Identificador de l'idioma.
	 * @return CollegiProfessionalDomainModel
	 */
	public CollegiProfessionalDomainModel obtenirCollegiProfessionalPerPartitJudicialProcurador(String partitJudicial, String codiIdioma) {
		return collegiProfessional.obtenirCollegiProfessionalPerPartitJudicialProcurador(partitJudicial, codiIdioma);
	}

	
	/************************************************************************/
	/*					descripcioTipusProcediment()						*/
	/************************************************************************/
	/**
	 * Consultar TME_TIPUS_PROCEDIMENT
	 * 
	 * @param idTipusProcedimentKey 
	 * 					Identificador del tipus de procediment
	 * @param codiIdioma 
	 * 					Identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioTipusProcediment(String idTipusProcedimentKey,
			String codiIdioma) throws JusticiaBusinessException {
		return tipusProcediment.descripcioTipusProcediment(idTipusProcedimentKey, codiIdioma);
	}
	
	/************************************************************************/
	/*						llistaTipusProcediments()						*/
	/************************************************************************/
	
	/**
	 * Retorna la llista de tots els tipus de procediment
	 * 
	 * @param codiIdioma
	 *        identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws  JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaTipusProcediments(String codiIdioma)
															throws JusticiaBusinessException {
		return tipusProcediment.llistaTipusProcediments(codiIdioma);
	}

	/**
	 * Retorna la llista dels tipus de procediments en funci de l'especialitat
	 * 
	 * @param codiIdioma
	 *        identificador de l'idioma
	 * 
	 * @param especialitat
	 * 				  identificadoor de l'especialitat
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaTipusProcedimentsXEspecialitat(String codiIdioma, String especialitat)
															throws JusticiaBusinessException {
		return tipusProcediment.llistaTipusProcedimentsXEspecialitat(codiIdioma, especialitat);
	}
	
	/**
	 * Funcio que retornara una llsita de ClauExtesaValorDomainModel.
	 * 
	 * @param codiIdioma
	 *        identificador de l'idioma
	 * @param especialitat
	 * 					identificador de l'especialitat
	 * @return List<ClauExtesaValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauExtesaValorDomainModel> llistaTipusProcXEspClauExtesa(String codiIdioma, String especialitat)
															throws JusticiaBusinessException {
		return tipusProcediment.llistaTipusProcXEspClauExtesa(codiIdioma, especialitat);
	}
	
	/************************************************************************/
	/*						getPoblacio()									*/
	/************************************************************************/
	
	/**
	 * Retorna la llista de tots les poblacio
	 * 
	 * @param criteri 
	 * 				que ha de coincidir amb la descripció de la població.
	 * @param codiIdioma
	 *        Codi de l'idioma
	 * 
	 * @return List<ClauValorDomainModel> List Nom i valor i descripció de la població
	 */
	public List<ClauValorDomainModel> cercarPoblacioPerDescripcio(String criteri, String codiIdioma) {
		// This maps to the delegate's criteri-cache lookup, not to a descripcioPoblacio call.
		return poblacio.descripcioPoblacioPerCriteriCache(criteri, codiIdioma);
	}
	/**
	 * Retorna la descripcio de la poblacio associada al codi rebut.
	 * 
	 * @param codiIne
	 * 				Identificador de la poblacio.
	 * @param codiIdioma identificador de l'idioma.
	 * 
	 * @return String
	 */
	public String descripcioPoblacio(String codiIne, String codiIdioma){
		return poblacio.descripcioPoblacio(codiIne, codiIdioma);
	}
	
	/**
	 * Retorna la descripcio de la poblacio associada al codi rebut.
	 * 
	 * @param codiIne 		Codi del municipi.
	 * @param codiLlogaret 	Codi de llogaret
	 * @param codiIdioma 	Identificador de l'idioma
	 * 
	 * @return String
	 */
	public String descripcioPoblacio(String codiIne, String codiLlogaret, String codiIdioma){
		return poblacio.descripcioPoblacio(codiIne, codiLlogaret, codiIdioma);
	}

	/**
	 * Retorna una llista de las poblacions rebudes
	 *
	 * @param codiLlogaret
	 * 				Identificador del lloguaret.
	 * @param codiIne
	 * 				Identificador de la Poblacio.
	 * @param codiProvincia 
	 * 				Codi de la provincia.
	 * @param codiIdioma 
	 * 				Identificador de l'idioma.
	 * 
	 * @return List<PoblacionsDomainModel> poblaciones
	 * @throws JusticiaBusinessException
	 */
	public List<PoblacionsDomainModel> obtenirPoblacions(String codiLlogaret, String codiIne, String codiProvincia, String codiIdioma) throws JusticiaBusinessException {
		// The parameter order (codiLlogaret, codiIne, codiProvincia, codiIdioma) is the one the
		// delegate expects. The llogaret comes first, not the INE code.
		return poblacio.obtenirPoblacions(codiLlogaret, codiIne, codiProvincia, codiIdioma);
	}
	
	/**
	 * Retorna una llista de las poblacions rebudes.
	 *
	 * @param dadesCercaIn
	 * 				Objecte amb el criteri de cerca.
	 * 
	 * @return List<PoblacionsDomainModel> poblaciones
	 * @throws JusticiaBusinessException
	 */
	public List<PoblacionsDomainModel> obtenirPoblacions(PoblacionsInDomainModel dadesCercaIn) throws JusticiaBusinessException {
		return poblacio.obtenirPoblacions(dadesCercaIn);
	}
	
	/**
	 * Retorna la llista de tots les poblacio
	 * 
	 * 
	 * @param codiIdioma
	 *        Codi de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * 
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaPoblacions(String codiIdioma) throws JusticiaBusinessException {
		return poblacio.llistaPoblacions(codiIdioma);
	}

	/************************************************************************/
	/*						descripcioProvincia()							*/
	/************************************************************************/
	
	/**
	 * Consultar TME_PROVINCIA
	 * 
	 * @param codiProvincia 
	 * 				identificador de la provincia
	 * @param codiIdioma 
	 * 				identificador de l'idioma
	 * 
	 * @return descripcio 
	 * 			de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioProvincia(String codiProvincia, String codiIdioma)
			throws JusticiaBusinessException {
		return provincia.descripcioProvincia(codiProvincia, codiIdioma);
	}
	
	/**
	 * Retorna la llista de totes las provincies
	 * 
	 * @param codiIdioma
	 *        identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaProvincies(String codiIdioma)
			throws JusticiaBusinessException {
		return provincia.llistaProvincies(codiIdioma);

	}
	
	/**
	 * Retorna la llista de les provincies amb la Clau Extesa
	 * 
	 * @param codiIdioma 
	 * 				identificador de l'idioma.
	 * 
	 * @return List<ClauExtesaValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauExtesaValorDomainModel> llistaProvinciesExtesa(String codiIdioma)
		throws JusticiaBusinessException {
		return provincia.llistaProvinciesClauExtesa(codiIdioma);
	}
	
	/*----------------------------------------- TME_TIPUS_VIA -------------------------------------------------------------*/

	/************************************************************************/
	/*							getTipusVia()								*/
	/************************************************************************/
	
	/**
	 * Consultar TME_TIPUS_VIA
	 * 
	 * @param codiTipusVia 
	 * 				identificador del tipus via
	 * @param codiIdioma 
	 * 				identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioTipusVia(String codiTipusVia, String codiIdioma) throws JusticiaBusinessException {
		return tipusVia.descripcioTipusVia(codiTipusVia, codiIdioma);
	}

	/**
	 * Retorna la llista dels tipus de via
	 * 
	 * @param codiIdioma identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaTipusVies(String codiIdioma) throws JusticiaBusinessException {
		return tipusVia.llistaTipusVies(codiIdioma);
	}
		
	/************************************************************************/
	/*							descripcionsPais()							*/
	/************************************************************************/
	
	/**
	 * Consultar TME_PAIS
	 * 
	 * @param codiPais 
	 * 				identificador del pais
	 * @param codiIdioma 
	 * 				identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioPais(String codiPais, String codiIdioma) throws JusticiaBusinessException {
		return pais.descripcioPais(codiPais, codiIdioma);
	}

	/**
	 * Retorna una llista de tots els paisos del idioma seleccionat.
	 * 
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * 
	 * @return List<ClauValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaPaisos(String codiIdioma)
			throws JusticiaBusinessException {
		return pais.llistaPaisos(codiIdioma);
	}

	/**
	 * Retorna la llista de tots el paisos amb la Clau Extesa.
	 * 
	 * @param codiIdioma 
	 * 					identificador de l'idioma.
	 * 
	 * @return List<ClauExtesaValorDomainModel>
	 * @throws JusticiaBusinessException
	 */
	public List<ClauExtesaValorDomainModel> llistaPaisosExtesa(String codiIdioma)
		throws JusticiaBusinessException {
		return pais.llistaPaisosExtesa(codiIdioma);
	}
	
	/************************************************************************/
	/*							getMunicipi()								*/
	/************************************************************************/
	
	/**
	 * Consultar TME_MUNICIPI
	 * 
	 * @param codiMunicipi 
	 * 					identificador del municipi
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioMunicipi(String codiMunicipi, String codiIdioma) throws JusticiaBusinessException {
		return municipi.descripcioMunicipi(codiMunicipi, codiIdioma);
	}
	
	/**
	 * Retorna una llita amb l'informació de tots els municipis.
	 * 
	 * @param codiIdioma
	 * 				Identificador de l'idioma.
	 * 
	 * @return List<ClauValorDomainModel> 
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaMunicipis(String codiIdioma) throws JusticiaBusinessException {
		return municipi.llistaMunicipis(codiIdioma);
	}
	
	/************************************************************************/
	/*					descripcioNacionalitat()							*/
	/************************************************************************/
	
	/**
	 * Consultar TME_NACIONALITAT
	 * 
	 * @param codiNacionalitat 
	 * 					identificador de la nacionalitat
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioNacionalitats(String codiNacionalitat, String codiIdioma) throws JusticiaBusinessException {
		return nacionalitat.descripcioNacionalitat(codiNacionalitat, codiIdioma);
	}
	
	/**
	 * Retorna una llista de totes les nacionalitats.
	 * 
	 * @param codiIdioma
	 *        identificador de l'idioma
	 *        
	 * @return   descripcio de <code>List&lt;ClauValorDomainModel&gt;</code>
	 * 			 Objecte de dos capms, (valor i clau).
	 * @throws   JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaNacionalitats(String codiIdioma) throws JusticiaBusinessException {
		return nacionalitat.llistaNacionalitats(codiIdioma);
	}


	/************************************************************************/
	/*							getIdioma()									*/
	/************************************************************************/

	/**
	 * Consultar TME_IDIOMA
	 * 
	 * @param codiIdiomaClau 
	 * 					Identificador del idioma a tractar.	
	 * @param codiIdioma 
	 * 					Identificador de l'idioma.
	 * 
	 * @return descripcio de <code>String</code>
	 * @throws JusticiaBusinessException
	 */
	public String descripcioIdioma(String codiIdiomaClau, String codiIdioma) throws JusticiaBusinessException {
		return idioma.descripcioIdioma(codiIdiomaClau, codiIdioma);
	}
	
	/**
	 * Retorna la llista de tots els idiomes
	 * 
	 * @param codiIdioma 
	 *                  codi idioma
	 * @return List<ClauValorDomainModel> llistaIdiomes
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaIdiomes(String codiIdioma) throws JusticiaBusinessException {
		return idioma.llistaIdiomes(codiIdioma);
	}
	
	/**
	 * Retorna un objecte de configuracio TME de AOC
	 * 
	 * @param contextPath
	 *            String
	 * @return ConfigAOCDomainModel format de configuracio de aplicació
	 */
	public ConfigAOCDomainModel obtenirConfiguracioTMEAoc(String contextPath) throws JusticiaBusinessException{
		return configuracioAOC.obtenirConfiguracioTMEAoc(contextPath);
	}
	
	/************************************************************************/
	/*							getEstatNotificacio()						*/
	/************************************************************************/
	
	/**
	 * Retorna una llista de tots els estats.
	 * 
	 * @param codiIdioma
	 *        identificador de l'idioma
	 * @return List<ClauValorDomainModel>
	 */
		public List<ClauValorDomainModel> llistaEstatsNotificacioIAP(String codiIdioma) throws JusticiaBusinessException{
			return estatNotificacio.llistaEstatsNotificacioIAP(codiIdioma);
		}
	
	/************************************************************************/
	/*							llistaImplicacionsDetall()					*/
	/************************************************************************/
	
	/**
	 * Retorna una llista d'Implicacions.
	 * 
	 * @param codiIdioma
	 * 		Identificador de l'idioma.
	 * @param codiAmbitJuris
	 * 		Identificador de l'Ambit de la jurisdicció.
	 * @param codiTipusUnitatFuncional
	 * 		Identificador del tipus d'Unitat Funcional
	 * @return List<ImplicacioDomainModel>
	 */
	public List<ImplicacioDomainModel> llistaImplicacionsDetall(String codiIdioma, String codiAmbitJuris, String codiTipusUnitatFuncional){
		return implicacio.llistaImplicacionsDetall(codiIdioma, codiAmbitJuris, codiTipusUnitatFuncional);
	}

	/**
	 * Retorna un objecte amb la classe implicacio.
	 * 
	 * @param codiImplicacio
	 * 		Identificador de la implicacio.
	 * @param codiIdioma
	 * 		Identificador de l'idioma.
	 * @return ImplicacioDomainModel
	 */
	public ImplicacioDomainModel obtenirImplicacioDetall(String codiImplicacio, String codiIdioma){
		return implicacio.obtenirImplicacioDetall(codiImplicacio, codiIdioma);
	}
	
	/************************************************************************/
	/*							llistaTipusIdentitatPerTipusPersona()		*/
	/************************************************************************/

	
	/**
	 * Retorna una llista de tipus Identitat 
	 * 
	 * @param codiIdioma
	 * 					Identificador de l'idioma
	 * @param codiTipusPersona
	 * 					Identificador del tipus persona
	 * 
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaTipusIdentitat(String codiIdioma, String codiTipusPersona) {
		// The version without a list of identity type codes, so nothing is filtered by those
		// codes.
		return tipusIdentitat.llistaTipusIdentitatPerTipusPersona(codiIdioma, codiTipusPersona);
	}
		
	/**
	 * Retorna una llista de tipus Identitat 
	 * 
	 * @param codiIdioma
	 * 					Identificador de l'idioma
	 * @param codiTipusPersona
	 * 					Identificador del tipus persona
	 * 
	 * @param listCodiTipusIdent 
	 * 					Identificador del tipus ident
	 * 
	 * 
	 * @return List<ClauValorDomainModel>
	 */

	public List<ClauValorDomainModel> llistaTipusIdentitat(String codiIdioma, String codiTipusPersona, List<String> listCodiTipusIdent) {
		return tipusIdentitat.llistaTipusIdentitatPerTipusPersona(codiIdioma, codiTipusPersona, listCodiTipusIdent);	
	}
	
	/**
	 * Retorna una llista de tipus Identitat 
	 * 
	 * @param codiIdioma
	 * 					Identificador de l'idioma
	 * @param codiTipusPersona
	 * 					Identificador del tipus persona
	 * @param listCodiTipusIdent identificador del tipus ident
	 * 
	 * 
	 * @return List<ClauValorDomainModel>
	 */
	public List<ClauValorDomainModel> llistaTipusIdentitatTots(String codiIdioma, String codiTipusPersona, List<String> listCodiTipusIdent) {
		// The "Tots" variant of the delegate is called, as distinct from llistaTipusIdentitat with
		// the same parameters.
		return tipusIdentitat.llistaTipusIdentitatPerTipusPersonaTots(codiIdioma, codiTipusPersona, listCodiTipusIdent);	
	}
	
	/**
	 * 
	 * Descripci de la identitat recuperada.
	 * 
	 * @param codiIdioma
	 * 					Identificador de l'idioma
	 * @param codiTipusIdentitat
	 * 					Identificador del tipus de identitat.
	 * 
	 * @return String
	 */
	public String descripcioTipusIdentitat(String codiIdioma, String codiTipusIdentitat){
		// The argument order (codiIdioma, codiTipusIdentitat) is kept as it is in the delegate.
		return tipusIdentitat.descripcioTipusIdentitat(codiIdioma, codiTipusIdentitat);
	}

	
	/************************************************************************/
	/*							getAmbitJurisdiccio()						*/
	/************************************************************************/
	
	/**
	 * Consultar TME_AMBIT_JURISDICCIO
	 * 
	 * @param codiAmbitJuris 
	 * 					identificador de l'ambit
	 *
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 * 
	 * @throws JusticiaBusinessException
	 */
	public String descripcioAmbitJurisdiccio(String codiAmbitJuris, String codiIdioma) throws JusticiaBusinessException {
		return ambitJurisdiccio.descripcioAmbitJurisdiccio(codiAmbitJuris, codiIdioma);
	}
		

	/**
	 * Retorna la llista dels ambits de juridicció
	 * 
	 * @param codiIdioma 
	 * 				identificador de l'idioma
	 * 
	 * @return List<ClauValorDomainModel> classe amb el codi i descripció de l'ambit de jurisdicció.
	 * @throws JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaAmbitJurisdiccio(String codiIdioma) throws JusticiaBusinessException {
		return ambitJurisdiccio.llistaAmbitJurisdiccio(codiIdioma);
	}
	
	/**
	 * Retorna l'ambit relacionat amb l'especialitat rebuda.
	 * 
	 * @param especialitat
	 * 				Codi de l'especialitat a tractar.
	 * 
	 * @return String
	 * @throws JusticiaBusinessException
	 */
	public String obtenirAmbitEspecialitat(String especialitat) throws JusticiaBusinessException {
		return ambitJurisdiccio.obtenirAmbitEspecialitat(especialitat);
	}
	
	/************************************************************************/
	/*							getEspecialitats()							*/
	/************************************************************************/
	/**
	 * Consultar TME_UNITAT_FUNCIONAL i TME_ESPECIALITAT
	 * 
	 * @param codiAmbit 
	 * 					identificador de l'ambit
	 * @param codiUnitatFun					
	 * 					identificador de la unitat
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 */
	public String descripcioEspecialitat(String codiAmbit,String codiUnitatFun, String codiIdioma) {
		return especialitat.descripcioEspecialitat(codiAmbit, codiUnitatFun, codiIdioma);
	}
	
	/**
	 * Consultar TME_ESPECIALITAT.
	 * 
	 * @param idUnitatFuncional
	 * 					identificador de l'unitat funcional.
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 */
	public String especialitatUnitat(String idUnitatFuncional, String codiIdioma) {
		// The delegate receives the arguments in the order (codiIdioma, idUnitatFuncional), which
		// is the reverse of this method's own signature.
		return especialitat.especialitatUnitat(codiIdioma, idUnitatFuncional);
	}
	
	/************************************************************************/
	/*							getFormatFitxer()							*/
	/************************************************************************/
	
	/**
	 * Consultar TME_FORMAT_FITXER
	 * 
	 * @param extensio 
	 *            Input String
	 * @param codiIdioma 
	 * 				identificador de l'idioma
	 * 
	 * @return descripcio de <code>FormatFitxerDomainModel</code>
	 */
	public FormatFitxerDomainModel obtenirFormatFitxerDetallPerExtensio(
			String extensio, String codiIdioma) {
		return formatFitxer.obtenirFormatFitxerDetallPerExtensio(extensio, codiIdioma);
	}

	/**
	 * Accedir al FormatFitxer nomenclada per tota la otbtenir la informació.
	 * 
	 * @param codiIdioma 
	 * 				identificador de l'idioma
	 * 
	 * @return llistaRetornada de <code>FormatFitxerDomainModel</code>
	 */
	public List<FormatFitxerDomainModel> llistaFormatFitxerDetall (String codiIdioma) {
		return formatFitxer.llistaFormatFitxerDetall(codiIdioma);
	}

	/************************************************************************/
	/*							getTipusDocument()							*/
	/************************************************************************/
	/**
	 * Consultar Tipus Documentaci
	 * 
	 * @param idTipusDocument 
	 * 				Identificador del tipus de document
	 * @param codiIdioma 
	 * 				Identificador de l'idioma
	 * 
	 * @return descripcio de <code>TipusDocumentDomainModel</code>
	 */
	public TipusDocumentDomainModel obtenirTipusDocumentDetall(String idTipusDocument, String codiIdioma) {
		return tipusDocument.obtenirTipusDocumentDetall(idTipusDocument, codiIdioma);
	}

	/**
	 * Obtenir informacio del tipus de document.
	 * 
	 * @param idTipusDocument 
	 * 					identificador del tipus de document
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @param codiAmbitJuris 
	 * 					identificador del tipus d'ambit 'jurisdicció.
	 * 
	 * @return llistaRetornada de <code>TipusDocumentDomainModel</code>
	 */
	public TipusDocumentDomainModel obtenirTipusDocumentDetallPerCodiAmbit(String idTipusDocument, String codiAmbitJuris, String codiIdioma) {
		return tipusDocument.obtenirTipusDocumentDetallPerCodiAmbit(idTipusDocument, codiAmbitJuris, codiIdioma);
	}
	
	
	/************************************************************************/
	/*							getClasseProcediment()						*/
	/************************************************************************/
	
	/**
	 * Retorna la descripció del codi correcte
	 * 
	 * @param codiClasseProcediment 
	 * 					identificador de la classe de procediment
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return   descripcio de <code>String</code>
	 */
	public String descripcioClasseProcediment(String codiClasseProcediment, String codiIdioma) {
		return classeProcediment.descripcioClasseProcediment(codiClasseProcediment, codiIdioma);
	}

	/**
	 * Retorna una llista de les classes del procediement del idioma seleccionat.
	 * 
	 * @param codiIdioma 
	 * 					identificador del procediemnt en el idioma.
	 * 
	 * @return   llistaRetornada de <code>List&lt;ClauValorDomainModel&gt;</code>
	 * 			 Objecte de dos capms, (valor i clau).
	 * @throws   JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaClasseProcediment (String codiIdioma) throws JusticiaBusinessException {
		return classeProcediment.llistaClasseProcediment(codiIdioma);
	}
	
	/************************************************************************/
	/*						getTipusUnitatFuncional()						*/
	/************************************************************************/
	
	/**
	 * Consultar TME_TIPUS_UNITAT_FUNCIONAL
	 * 
	 * @param codiTipusUnitatFuncional 
	 * 					identificador del tipus d'unitat funcional
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return descripcio de <code>String</code>
	 */
	public String descripcioTipusUnitatFuncional(String codiTipusUnitatFuncional, String codiIdioma) {
		return tipusUnitatFuncional.descripcioTipusUnitatFuncional(codiTipusUnitatFuncional, codiIdioma);
	}

	/**
	 * Retorna una llista de Tipus d'unitats funcionals actives.
	 * 
	 * @param codiIdioma 
	 * 					identificador de l'idioma
	 * 
	 * @return   llistaRetornada de <code>List&lt;ClauValorDomainModel&gt;</code>
	 * 
	 * @throws   JusticiaBusinessException
	 */
	public List<ClauValorDomainModel> llistaTipusUnitatFuncional (String codiIdioma) throws JusticiaBusinessException {
		return tipusUnitatFuncional.llistaTipusUnitatFuncional(codiIdioma);
	}
	
	/************************************************************************/
	/*						getTipusEscritCTEAJE()			  				*/
	/************************************************************************/
	/**	
	 * Retorna tota al informació pero de un tipus escrit CTEAJE.	
	 * 	
	 * @param codiIdioma	
	 * 					identificador de l'idioma.	
	 * 	
	 * @return List<InfoTipusEscritCTEAJEDomainModel>	
	 */	
	public List<InfoTipusEscritCTEAJEDomainModel> infoTipusEscritCTEAJE(String codiIdioma) {	
		return tipusEscritCTEAJE.infoTipusEscritCTEAJE(codiIdioma);	
	}	

	/**	
	 * Retorna el tipus i descripcio de la llista de Tipus Escrit.	
	 * 	
	 * @param codiIdioma	
	 * 					identificador de l'idioma.
	 * 
	 * @return List<ClauValorDomainModel>	
	 *				tipus i descripcio del tipus escrit.
	 */	
	public List<ClauValorDomainModel> llistaTipusEscritCTEAJE(String codiIdioma) {	
		return tipusEscritCTEAJE.llistaTipusEscritCTEAJE(codiIdioma);	
	}	

	/**	
	 * Retorna la descripció del tipus escrit	
	 * 	
	 * @param tipusEscrit	
	 * 					Identificador de l'tipus de tipus escrit.	
	 * @param codiIdioma	
	 * 					identificador de l'idioma.
	 * 
	 * @return String	
	 *				descripció del tipus escrit.	
	 */	
	public String descripcioTipusEscritCTEAJE(String tipusEscrit, String codiIdioma) {	
		return tipusEscritCTEAJE.descripcioTipusEscritCTEAJE(tipusEscrit, codiIdioma);	
	}	
}
