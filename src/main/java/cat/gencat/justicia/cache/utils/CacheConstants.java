/*
 * Shared constants for the master-data cache: the name of the Ehcache cache that holds the
 * entries, the separator used to build keys, and strings that serve both as cache-key prefixes and
 * as indicators passed to auditarAccesMestres. A key is built as prefix + SEP + argument, so
 * LIST_AMBIT_JURIS with language code "es" becomes "LIST_AMBIT_JURIS|es", one entry per language.
 * The same constant is used to store and to read an entry, which keeps the two sides aligned. Keys
 * can only collide if a prefix or an argument itself contains "|".
 */
package cat.gencat.justicia.cache.utils;

/**
 * Component amb les constants que s'utilitzen per les crides als mestres
 * 
 *
 */

public class CacheConstants {

	// Ambit EJCAT
	public static final Short ID_AMBIT_EJCAT = Short.valueOf((short) 1);
	
	// Separador utilitzat en les claus del Cache per evitar conflictes amb un altre nom de clau
	public static final String SEP = "|";
	
	// Constants relatives als mètodes d'auditoria de l'accés als mestres
	public static final String AUDITAR_MP = "AUDITAR_MP";
	public static final String AUDITAR_BDD = "AUDITAR_BDD";
	public static final String AUDITAR_INTERVAL = "AUDITAR_INTERVAL";
	public static final String AUDITAR_DAO = "AUDITAR_DAO";
	
	// Constants relatives a les crides als mestres
	public static final String RETORN_OK = "0";
	/**
	 * auditarAccesMestres keeps one counter per indicator string in a map, so indicator values
	 * must differ; two constants sharing a string would share one count and report one combined
	 * frequency.
	 */
	public static final String CACHE_HIT = "CACHE_HIT";
	public static final String CACHE_MISS = "CACHE_MISS";
	public static final String CACHE_NO = "CACHE_NO";
	/**
	 * Passed to CacheManager.getInstance().getCache for every read and write in AmbitJurisdiccio,
	 * so it must match a cache defined in the configuration the singleton manager loads; Ehcache's
	 * getCache returns null for an unknown name.
	 */
	public static final String CACHE_LLARGA_DURADA = "CACHE_LLARGA_DURADA";
	
	// CTE_AJE
	public static final String INFO_CTEAJE = "INFO_CTEAJE";
	public static final String INFO_CTEAJE_BDD = "INFO_CTEAJE_BDD";
	public static final String LIST_CTEAJE = "LIST_CTEAJE";
	/**
	 * A _BDD suffix keeps a name apart from its plain counterpart, so that, as with the ambit pair
	 * below, audit counts for database loads and for cache reads stay in separate counters.
	 */
	public static final String LIST_CTEAJE_BDD = "LIST_CTEAJE_BDD";
	// AMBIT JURISDICCIO
	public static final String DESC_AMBIT_JURIS = "DESC_AMBIT_JURIS";
	/**
	 * Used twice: as the key prefix for the per-language list, and as the indicator audited on a
	 * cache hit in llistaAmbitJurisdiccio; descripcioAmbitJurisdiccio reads the same key but
	 * audits DESC_AMBIT_JURIS on its hit instead.
	 */
	public static final String LIST_AMBIT_JURIS = "LIST_AMBIT_JURIS";
	/**
	 * Audited in llistaAmbitJurisdiccioCache before each database query, whichever public lookup
	 * missed; with cache.auditInterval=3 the third such load sends a JMS message with frequency 3
	 * and resets this counter to zero.
	 */
	public static final String LIST_AMBIT_JURIS_BDD = "LIST_AMBIT_JURIS_BDD";
	// AMBIT D'ESPECIALITAT
	public static final String AMBIT_ESPECIALITAT = "AMBIT_ESPECIALITAT";
	/**
	 * Audited at the start of every codiAmbitEspecialitat query, even when the result is not
	 * exactly one row and nothing is stored; a specialty with zero or several matches therefore
	 * reaches the database and this counter again on every call.
	 */
	public static final String AMBIT_ESPECIALITAT_BDD = "AMBIT_ESPECIALITAT_BDD";
	// TIPUS D'UNITAT
	public static final String DESC_TIPUS_UNITAT = "DESC_TIPUS_UNITAT";
	public static final String LIST_TIPUS_UNITAT = "LIST_TIPUS_UNITAT";
	public static final String TIPUS_UNITAT_BDD = "TIPUS_UNITAT_BDD";
	// UNITAT ORGANICA
	public static final String DESC_UNITAT = "DESC_UNITAT";
	public static final String DESC_UNITAT_BDD = "DESC_UNITAT_BDD";
	public static final String DESC_UNITAT_GUS_BDD = "DESC_UNITAT_GUS_BDD";
	public static final String LIST_UNITAT_PJ_BDD = "LIST_UNITAT_PJ_BDD";
	public static final String LIST_UNITAT_FILTRE_BDD = "LIST_UNITAT_FILTRE_BDD";
	public static final String LIST_UNITAT_ADSCRITA_BDD = "LIST_UNITAT_ADSCRITA_BDD";
	public static final String LIST_UNITAT_DESC_BDD = "LIST_UNITAT_DESC_BDD";
	
	public static final String DETALL_UNITAT = "DETALL_UNITAT";
	public static final String DETALL_UNITAT_BDD = "DETALL_UNITAT_BDD";
	// POBLACIO
	public static final String POBLACIO = "POBLACIO";
	public static final String POBLACIO_BDD = "POBLACIO_BDD";
	public static final String DESC_POBLACIO = "DESC_POBLACIO";
	public static final String DESC_POBLACIO_BDD = "DESC_POBLACIO_BDD";
	// ESPECIALITAT
	public static final String DESC_ESPECIALITAT = "DESC_ESPECIALITAT";
	public static final String DESC_ESPECIALITAT_BDD = "DESC_ESPECIALITAT_BDD";
	public static final String ESPECIALITAT_UNITAT = "ESPECIALITAT_UNITAT";
	// IMPLICADA
	public static final String IMPLICACIO = "IMPLICACIO";
	public static final String LIST_IMPL = "LIST_IMPL";
	public static final String LIST_IMPL_BDD = "LIST_IMPL_BDD";
	// TIPUS D'IDENTITAT
	public static final String DESC_TIPUS_IDENTITAT = "DESC_TIPUS_IDENTITAT";
	public static final String LIST_TIPUS_IDENTITAT = "LIST_TIPUS_IDENTITAT";
	public static final String LIST_TIPUS_IDENTITAT_TOTS = "LIST_TIPUS_IDENTITAT_TOTS";
	public static final String LIST_TIPUS_IDENTITAT_BDD = "LIST_TIPUS_IDENTITAT_BDD";
	// ESTAT D'UNA NOTIFICACIO
	public static final String LIST_ESTAT_NOTIFICACIO = "LIST_ESTAT_NOTIFICACIO";
	// IDIOMA
	public static final String LIST_IDIOMA = "LIST_IDIOMA";
	public static final String DESC_IDIOMA = "DESC_IDIOMA";
	// Datos Personales
	public static final String LIST_PAIS = "LIST_PAIS";
	public static final String LIST_MUNICIPI = "LIST_MUNICIPI";
	public static final String LIST_NACIONALITAT = "LIST_NACIONALITAT";
	public static final String LIST_PAIS_EXT = "LIST_PAIS_EXT";
	public static final String DESC_PAIS = "DESC_PAIS";
	public static final String DESC_MUNICIPI = "DESC_MUNICIPI";
	public static final String DESC_NACIONALITAT = "DESC_NACIONALITAT";
	public static final String LIST_PARTIT_JUDICIAL = "LIST_PARTIT_JUDICIAL";
	public static final String DESC_PARTIT_JUDICIAL = "DESC_PARTIT_JUDICIAL";
	public static final String LIST_POBLACIO = "LIST_POBLACIO";
	public static final String LIST_PROVINCIA = "LIST_PROVINCIA";
	public static final String LIST_PROVINCIA_EXT = "LIST_PROVINCIA_EXT";
	public static final String DESC_PROVINCIA = "DESC_PROVINCIA";
	public static final String LIST_TIPUS_PROCEDIMENT = "LIST_TIPUS_PROCEDIMENT";
	public static final String LIST_TIPUS_PROC_ESP = "LIST_TIPUS_PROC_ESP";
	public static final String LIST_TIPUS_PROC_ESP_EXT = "LIST_TIPUS_PROC_ESP_EXT";
	public static final String DESC_TIPUS_PROCEDIMENT = "DESC_TIPUS_PROCEDIMENT";
	
	public static final String LIST_TIPUS_VIA = "LIST_TIPUS_VIA";
	public static final String DESC_TIPUS_VIA = "DESC_TIPUS_VIA";
	
	// Aplicacions
	public static final String LIST_APLI_BDD = "LIST_APLI_BDD";
	
	// Alta única del procedimiento
	public static final String LIST_SEXE = "LIST_SEXE";
	public static final String LIST_SEXE_BDD = "LIST_SEXE_BDD";
	
	// Asoc. tipos personales
	public static final String LIST_TIPUS_PERSONA = "LIST_TIPUS_PERSONA";
	public static final String DESC_TIPUS_PERSONA = "DESC_TIPUS_PERSONA";
	public static final String LIST_TIPUS_PERSONA_BDD = "LIST_TIPUS_PERSONA_BDD";
	
	// Alta única colegiado
	public static final String DESC_CARREC_BDD = "DESC_CARREC_BDD";
	public static final String LIST_COLLEGI_BDD = "LIST_COLLEGI_BDD";
	public static final String DESC_AOC_BDD = "DESC_AOC_BDD";
	public static final String DESC_TME_BDD = "DESC_TME_BDD";
	public static final String LIST_TME_BDD = "LIST_TME_BDD";
	public static final String PERFIL_BDD = "PERFIL_BDD";
	
	public static final String LIST_TIPUS_COLL_BDD = "LIST_TIPUS_COLL_BDD";
	public static final String COLLEGI_X_ENTITAT = "COLLEGI_X_ENTITAT";
	public static final String COLLEGI_X_CODI = "COLLEGI_X_CODI";
	public static final String COLLEGI_X_PARTIT_JUDICIAL = "COLLEGI_X_PARTIT_JUDICIAL";
	public static final String COLLEGI_BDD = "COLLEGI_BDD";
	
	// Format fitxer
	public static final String FORMAT_FITXER = "FORMAT_FITXER";
	public static final String LIST_FORMAT_FITXER = "LIST_FORMAT_FITXER";
	public static final String LIST_FORMAT_FITXER_BDD = "LIST_FORMAT_FITXER_BDD";
		
	// Tipus document
	public static final String TIPUS_DOCUMENT = "TIPUS_DOCUMENT";
	public static final String LIST_TIPUS_DOCUMENT = "LIST_TIPUS_DOCUMENT";
	public static final String LIST_TIPUS_DOCUMENT_BDD = "LIST_TIPUS_DOCUMENT_BDD";
	// Tipus de Document segons àmbit
	public static final String TIPUS_DOCUMENT_AMBIT = "TIPUS_DOCUMENT_AMBIT";
	public static final String LIST_TIPUS_DOCUMENT_AMBIT = "LIST_TIPUS_DOCUMENT_AMBIT";
	public static final String LIST_TIPUS_DOCUMENT_AMBIT_BDD = "LIST_TIPUS_DOCUMENT_AMBIT_BDD";
	
	// Classe de procediment 
	public static final String DESC_CLASSE_PROCEDIMENT = "DESC_CLASSE_PROCEDIMENT";
	public static final String LIST_CLASSE_PROCEDIMENT = "LIST_CLASSE_PROCEDIMENT";
	public static final String LIST_CLASSE_PROCEDIMENT_BDD = "LIST_CLASSE_PROCEDIMENT_BDD";

	// Tipus Unitat Organica 
	public static final String DESC_TIPUS_UNITAT_FUNCI = "DESC_TIPUS_UNITAT_FUNCI";
	public static final String LIST_TIPUS_UNITAT_FUNCI = "LIST_TIPUS_UNITAT_FUNCI";
	/**
	 * Like the other indicator strings here, its value equals its own constant name, so a key
	 * shown by mostrarCache or an indicator in a JMS message maps straight back to the constant.
	 */
	public static final String LIST_TIPUS_UNITAT_FUNCI_BDD = "LIST_TIPUS_UNITAT_FUNCI_BDD";

}
