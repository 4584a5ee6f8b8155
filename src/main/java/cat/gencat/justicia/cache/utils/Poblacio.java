package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.tme.model.domain.peticions.entrada.PoblacionsInDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.PoblacionsDomainModel;
import cat.gencat.justicia.tme.model.xmlbeans.CercaPoblacionsDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaPoblacionsRetornDocument;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("poblacio")
public class Poblacio extends TMEUtils {

    /**
     * Obté la descripció de la població.
     *
     * @param codiIne
     * @param codiIdioma
     * @return
     */
    public String descripcioPoblacio(String codiIne, String codiIdioma) {
        // "00" is passed as the llogaret code, so this looks up the entry stored under that key in
        // the per-INE description map.
        return descripcioPoblacio(codiIne, "00", codiIdioma);
    }

    /**
     * Cerca poblacions segons descripció.
     *
     * @param criteri
     *            el criteri per a fer la cerca
     * @param codiIdioma
     *            el codi de l'idioma sel·leccionat
     * @return les poblacions segons el criteri de cerca
     */
    public List<ClauValorDomainModel> cercarPoblacioPerDescripcio(String criteri, String codiIdioma) {
        List<ClauValorDomainModel> poblacions = descripcioPoblacioPerCriteriCache(criteri, codiIdioma);
        // The audit runs after the query, so it is recorded even when the query failed and an
        // empty list came back.
        auditarAccesMestres("DESC_POBLACIO_BDD");
        return poblacions;
    }

    /**
     * Obté una població
     *
     * @param codiIne
     * @param codiLlogaret
     * @param codiIdioma
     * @return PoblacionsDomainModel
     */
    public PoblacionsDomainModel obtenirPoblacio(String codiIne, String codiLlogaret, String codiIdioma) {
        PoblacionsDomainModel pob = null;

        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
                .get("POBLACIO|" + codiIne + "|" + codiLlogaret);

        // On a miss the loader fills the cache and the value is read back from it; if loading
        // failed nothing was stored, and null is returned.
        if (elemAux == null) {
            obtenirPoblacioCache(codiIne, codiLlogaret, codiIdioma);

            elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("POBLACIO|" + codiIne + "|"
                    + codiLlogaret);
            if (elemAux != null) {
                pob = (PoblacionsDomainModel) elemAux.getObjectValue();
            }
        } else {
            auditarAccesMestres("POBLACIO");
            pob = (PoblacionsDomainModel) elemAux.getObjectValue();
        }

        return pob;
    }

    /**
     * Mètode que obté la població de base de dades i l'emmagatzema a la cache.
     *
     * @param codiIne
     * @param codiLlogaret
     * @param codiIdioma
     */
    @SuppressWarnings("unchecked")
    private void obtenirPoblacioCache(String codiIne, String codiLlogaret, String codiIdioma) {
        try {
            auditarAccesMestres("POBLACIO_BDD");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codiIdioma", codiIdioma);
            params.put("codiIne", codiIne);
            params.put("codiLlogaret", codiLlogaret);
            params.put("indVigencia", 'S');
            params.put("indVigenciaIdioma", 'S');
            // listPoblacions is run with codiLlogaret set here, but not in
            // descripcioPoblacioPerCodiIneCache; both pass 'S' for the validity flags.
            List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String)mpQueries.get("listPoblacions"), params, null);

            PoblacionsDomainModel pob = new PoblacionsDomainModel();
            // Only column 3 (the judicial district code) is kept; with several rows the last one
            // wins, and with none an empty model is still cached.
            for (Object[] res : listRes) {
                pob.setCodiPartitJudicial((String)res[3]);
            }

            // The key holds the INE and llogaret codes but not the language, so the first language
            // to load decides the cached entry for every language.
            Element elem = new Element("POBLACIO|" + codiIne + "|" + codiLlogaret, pob);

            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);

        } catch (Exception e) {
            JusticiaLogger.error(getClass(), e);
        }
    }

    /**
     * Mètode que obté la descripció de la població a partir del mapa que s'utilitza de cache.
     *
     * @param codiIne
     * @param codiLlogaret
     * @param codiIdioma
     */
    @SuppressWarnings("unchecked")
    public String descripcioPoblacio(String codiIne, String codiLlogaret, String codiIdioma) {
        String descStr = null;

        Element elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA")
                .get("DESC_POBLACIO|" + codiIne + "|" + codiIdioma);

        // A miss triggers loading of the whole INE map for this language; a llogaret missing from
        // the map gives null, not an empty string.
        if (elemAux == null) {
            descripcioPoblacioPerCodiIneCache(codiIne, codiIdioma);

            elemAux = CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").get("DESC_POBLACIO|" + codiIne + "|"
                    + codiIdioma);
            if (elemAux != null) {
                // The cached value is the map from llogaret code to name built in
                // descripcioPoblacioPerCodiIneCache.
                descStr = ((Map<String, String>)elemAux.getObjectValue()).get(codiLlogaret);
            }
        } else {
            auditarAccesMestres("DESC_POBLACIO");
            descStr = ((Map<String, String>)elemAux.getObjectValue()).get(codiLlogaret);
        }

        return descStr;
    }

    /**
     * Mètode que obté la descripció de la població i l'emmagatzema en un mapa que s'utilitza de cache.
     *
     * @param codiIne
     * @param codiIdioma
     */
    @SuppressWarnings("unchecked")
    private void descripcioPoblacioPerCodiIneCache(String codiIne, String codiIdioma) {
        try {
            auditarAccesMestres("DESC_POBLACIO_BDD");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codiIdioma", codiIdioma);
            params.put("codiIne", codiIne);
            params.put("indVigencia", 'S');
            params.put("indVigenciaIdioma", 'S');
            List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String)mpQueries.get("listPoblacions"), params, null);

            Map<String, String> mapMunicipis = new HashMap<String, String>();

            for (Object[] res : listRes) {
                // Column 1 is the llogaret code and column 2 the name; a duplicate code keeps the
                // last row's name.
                mapMunicipis.put((String)res[1], (String)res[2]);
            }

            // The map is cached even when empty, so an unknown INE code is not queried again while
            // the entry lasts.
            Element elem = new Element("DESC_POBLACIO|" + codiIne + "|" + codiIdioma, mapMunicipis);

            CacheManager.getInstance().getCache("CACHE_LLARGA_DURADA").put(elem);
        } catch (Exception e) {
            // If the query fails nothing is cached, so every later call queries the database
            // again.
            JusticiaLogger.error(getClass(), e);
        }
    }

    /**
     * Mètode que cerca a base de dades les poblacions que compleixen el criteri.
     *
     * @param criteri
     * @param codiIdioma
     * @return
     */
    public List<ClauValorDomainModel> descripcioPoblacioPerCriteriCache(String criteri, String codiIdioma) {
        try {
            auditarAccesMestres("DESC_POBLACIO_BDD");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codiIdioma", codiIdioma);
            params.put("nomTerritorial", criteri);
            params.put("indVigencia", 'S');
            params.put("indVigenciaIdioma", 'S');
            List<Object[]> listRes = jusDAO.cercarSentenciaSQL((String)mpQueries.get("listPoblacionsPerCriteri"), params, null);

            List<ClauValorDomainModel> mapMunicipis = new ArrayList<ClauValorDomainModel>();

            ClauValorDomainModel clauValor = null;
            for (Object[] res : listRes) {
                clauValor = new ClauValorDomainModel();
                // The key joins columns 0 and 1 with a dash; for example, "08019" and "00" give
                // "08019-00".
                clauValor.setKey((String)res[0] + "-" + (String)res[1]);
                clauValor.setValue((String)res[2]);
                mapMunicipis.add(clauValor);
            }
            return mapMunicipis;
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), e);
            // Errors are logged and give an empty list, which cannot be told apart from no match.
            return new ArrayList<ClauValorDomainModel>();
        }
    }

    /**
     * Obtenir poblacions amb el parametre codi de llogaret
     */
    public List<PoblacionsDomainModel> obtenirPoblacions(String codiLlogaret, String codiIne, String codiProvincia,
            String codiIdioma) throws JusticiaBusinessException {
        List<PoblacionsDomainModel> resultat = null;
        auditarAccesMestres("DESC_POBLACIO_BDD");

        PoblacionsInDomainModel dadesCercaIn = new PoblacionsInDomainModel();
        dadesCercaIn.setCodiLlogaret(codiLlogaret);
        dadesCercaIn.setCodiIne(codiIne);
        dadesCercaIn.setCodiProvincia(codiProvincia);
        dadesCercaIn.setCodiIdioma(codiIdioma);

        resultat = obtenirPoblacions(dadesCercaIn);
        return resultat;
    }

    /**
     * Obtenir poblacions (TME)
     *
     * @param dadesCercaIn
     * @return llistatClaveValor
     * @throws JusticiaBusinessException
     */
    public List<PoblacionsDomainModel> obtenirPoblacions(PoblacionsInDomainModel dadesCercaIn)
            throws JusticiaBusinessException {

        List<PoblacionsDomainModel> resultat = new ArrayList<PoblacionsDomainModel>();
        CercaPoblacionsDocument inDocTme = CercaPoblacionsDocument.Factory.newInstance();
        CercaPoblacionsDocument.CercaPoblacions cercaTme = inDocTme.addNewCercaPoblacions();

        /* ID Idioma */
        cercaTme.setCodiIdioma(dadesCercaIn.getCodiIdioma());
        /* Codi de territori del parametre codi ine */
        if (!StringUtils.isEmpty(dadesCercaIn.getCodiIne())) {
            cercaTme.setCodiIne(dadesCercaIn.getCodiIne());
        }
        /* Codi de territori del parametre codi comarca */
        if (!StringUtils.isEmpty(dadesCercaIn.getCodiComarca())) {
            cercaTme.setCodiComarca(dadesCercaIn.getCodiComarca());
        }
        /* Codi de territori del parametre codi llogaret */
        if (!StringUtils.isEmpty(dadesCercaIn.getCodiLlogaret())) {
            cercaTme.setCodiLlogaret(dadesCercaIn.getCodiLlogaret());
        }
        /* Codi de territori del parametre codi partit judicial */
        if (!StringUtils.isEmpty(dadesCercaIn.getCodiPartitJudicial())) {
            cercaTme.setCodiPartitJudicial(dadesCercaIn.getCodiPartitJudicial());
        }
        /* Codi de territori del parametre codi provincia */
        if (!StringUtils.isEmpty(dadesCercaIn.getCodiProvincia())) {
            cercaTme.setCodiProvincia(dadesCercaIn.getCodiProvincia());
        }
        /* Indicador de vigència */
        if (!StringUtils.isEmpty(dadesCercaIn.getIndVigencia())) {
            cercaTme.setIndVigencia(dadesCercaIn.getIndVigencia());
        }

        CercaPoblacionsRetornDocument outDocTme;
        try {
            JusticiaXmlBeansLogger.debug(getClass(), inDocTme);
            outDocTme = accessTME.cercaPoblacions(inDocTme);
            JusticiaXmlBeansLogger.debug(getClass(), outDocTme);
        } catch (RemoteException e) {
            // Only remote errors become a business exception; a null response part causes a
            // NullPointerException further down.
            throw new JusticiaBusinessException(e, "jsp.signatura.errorConnectivitatTME", "3");
        }

        // When no towns are returned the result is an empty list, never null.
        if (null != outDocTme.getCercaPoblacionsRetorn().getPoblacioArray()
                && outDocTme.getCercaPoblacionsRetorn().getPoblacioArray().length != 0) {
            resultat = this.transformarTMEObtenirPoblacions(outDocTme.getCercaPoblacionsRetorn().getPoblacioArray());
        }
        return resultat;
    }

    /**
     * Obtenir llistat de poblacions
     *
     * @param codiIdioma
     * @return llistatClaveValor
     * @throws JusticiaBusinessException
     */
    public List<ClauValorDomainModel> llistaPoblacions(String codiIdioma) throws JusticiaBusinessException {
        // This list is not cached here and no access is audited.
        return llistaTME("Tmevwpoblacions", codiIdioma);
    }

    /**
     * Transformació de les poblacions del domini TME cap el del gestorExpedients
     *
     * @param poblacions
     * @return GestorTMEPoblacionTemplate
     */
    private List<PoblacionsDomainModel> transformarTMEObtenirPoblacions(CercaPoblacionsRetornDocument.CercaPoblacionsRetorn.Poblacio[] poblacions) {
        List<PoblacionsDomainModel> retorn = new ArrayList<PoblacionsDomainModel>();
        PoblacionsDomainModel registre;
        // por cada resultado del servicio lo relleno en un modelo
        for (CercaPoblacionsRetornDocument.CercaPoblacionsRetorn.Poblacio poblacio : poblacions) {
            // creo un nuevo objeto
            registre = new PoblacionsDomainModel();
            // relleno los datos de este modelo
            registre.setCodiComarca(poblacio.getCodiComarca());
            registre.setCodiIne(poblacio.getCodiIne());
            registre.setCodiLlogaret(poblacio.getCodiLlogaret());
            registre.setCodiPartitJudicial(poblacio.getCodiPartitJudicial());
            registre.setCodiProvincia(poblacio.getCodiProvincia());
            registre.setIndCodiCat(poblacio.getIndCodiCat());
            registre.setIndVigencia(poblacio.getIndVigencia());
            registre.setIndVigenciaIdioma(poblacio.getIndVigenciaIdioma());
            registre.setNomMunicipi(poblacio.getNomMunicipi());
            registre.setNomTerritorial(poblacio.getNomTerritorial());
            // lo añado a la lista de resultados
            retorn.add(registre);
        }
        return retorn;
    }
} // FI CLASSE
