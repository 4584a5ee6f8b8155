/*
 * Looks up organizational units for callers. Single-unit detail is read through a long-lived
 * Ehcache entry, while list and description queries go uncached to the inherited accessGIT and
 * accessGUS clients. obtenirUnitatDetallPerId is the cached path: it checks CACHE_LLARGA_DURADA,
 * fills it on a miss from a SQL query run by the inherited jusDAO, then reads the cache again.
 * descripcioCurtaUnitat and the EJCAT branch of descripcioUnitat build on that path. The list
 * methods build an XMLBeans request, debug-log request and reply, and map the reply only when its
 * return code equals CacheConstants.RETORN_OK. Public entry points record an access label through
 * auditarAccesMestres, and most failures are logged and turned into null or an empty list instead
 * of being thrown.
 */
package cat.gencat.justicia.cache.utils;

import cat.gencat.justicia.git.model.xmlbeans.GitCacheAdscripcionsUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheAdscripcionsUnitatRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatDetallDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatDetallRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatPerDescDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatPerDescRetornDocument;
import cat.gencat.justicia.tme.model.domain.peticions.entrada.UnitatDetallInDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.PoblacionsDomainModel;
import cat.gencat.justicia.tme.model.domain.peticions.sortida.UnitatDetallDomainModel;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.stereotype.Service;

@Service("unitatFuncional")
public class UnitatFuncional extends CacheComu {

    /**
     * Returns the cached detail of one unit, or null when the database has no row for it or
     * loading failed. The cache key joins a prefix, the id and the language, so id "42" in "ca"
     * becomes "DETALL_UNITAT|42|ca" and each language is cached separately.
     */
    public UnitatDetallDomainModel obtenirUnitatDetallPerId(String idUnitat,
            String codiIdioma) {

        UnitatDetallDomainModel detallUnitat = null;

        Element elemAux = CacheManager.getInstance()
                .getCache("CACHE_LLARGA_DURADA").get(
                        "DETALL_UNITAT" + "|" + idUnitat
                                + "|"
                                + codiIdioma);

        // On a miss the loader only stores into the cache and returns nothing, so the result has
        // to be read back with the same key; the loader and this method must build that key
        // identically.
        if (elemAux == null) {
            obtenirUnitatDetallCache(idUnitat, codiIdioma);

            // Tornem a recuperar la informació de la cache i retornem el
            // resultat
            elemAux = CacheManager.getInstance()
                    .getCache("CACHE_LLARGA_DURADA").get(
                            "DETALL_UNITAT" + "|" + idUnitat
                                    + "|"
                                    + codiIdioma);
            // comprovem que no torni null
            if (elemAux != null) {
                // Still null here when the query returned no rows or threw, because the loader
                // then stores nothing.
                detallUnitat = (UnitatDetallDomainModel) elemAux
                        .getObjectValue();
            }
        } else {
            // Only hits are audited under this label; misses are audited as DETALL_UNITAT_BDD
            // inside the loader, so each call records exactly one of the two.
            auditarAccesMestres("DETALL_UNITAT");
            detallUnitat = (UnitatDetallDomainModel) elemAux.getObjectValue();
        }

        return detallUnitat;
    }

    /**
     * Runs the listUnitatsById query for one unit and language, restricted to rows whose validity
     * flags are 'S', and caches the mapped first row. Any exception is logged and swallowed, which
     * leaves the cache untouched.
     */
    private void obtenirUnitatDetallCache(String idUnitat, String codiIdioma) {
        try {
            auditarAccesMestres("DETALL_UNITAT_BDD");

            Map<String, Object> params = new HashMap<>();
            params.put("codiIdioma", codiIdioma);
            // A non-numeric id throws NumberFormatException here, which the catch below absorbs,
            // so the caller simply sees null.
            params.put("idUnitat", new Long(idUnitat));
            params.put("indVigencia", 'S');
            params.put("indVigenciaIdioma", 'S');

            List<Object[]> listRes = jusDAO
                    .cercarSentenciaSQL((String) mpQueries.get("listUnitatsById"),
                            params, null);

            // Only the first row is used, and column 0 is never read; the id is taken from the
            // argument instead.
            if (!listRes.isEmpty()) {
                // recuperem el primer element
                Object[] res = listRes.get(0);
                UnitatDetallDomainModel unitatDetall = new UnitatDetallDomainModel();
                // The id is parsed again as an Integer, so an id that fits a Long but exceeds
                // Integer.MAX_VALUE passes the earlier parse, throws here, and nothing is cached.
                unitatDetall.setIdUnitat(new Integer(idUnitat));
                unitatDetall.setDescUnitat((String) res[1]);
                unitatDetall.setCodiAmbitTerritorial((String) res[2]);
                unitatDetall.setCodiTipusUnitat((String) res[3]);
                unitatDetall.setCodiTipusAmbitTerritorial((String) res[4]);
                unitatDetall.setDescCurta((String) res[5]);
                unitatDetall.setCodi_cgpj((String) res[6]);

                // Afegim el mappeig a caché
                CacheManager.getInstance()
                        .getCache("CACHE_LLARGA_DURADA")
                        .put(new Element(
                                "DETALL_UNITAT" + "|"
                                        + idUnitat
                                        + "|"
                                        + codiIdioma, unitatDetall));
            }
        } catch (Exception e) {
            JusticiaLogger.error(this.getClass(), e);
        }

    }

    /**
     * Fetches unit details matching the filter from the accessGIT service, without caching. It
     * returns an empty list, never null, when the reply code is not RETORN_OK or anything throws,
     * including a null unitatIn.
     */
    public List<UnitatDetallDomainModel> llistaUnitatsDetallFiltre(UnitatDetallInDomainModel unitatIn) {

        List<UnitatDetallDomainModel> llistaDetalls = new ArrayList<>();

        auditarAccesMestres("LIST_UNITAT_FILTRE_BDD");

        try {
            GitCacheUnitatDetallRetornDocument retorn = null;

            GitCacheUnitatDetallDocument input = GitCacheUnitatDetallDocument.Factory
                    .newInstance();
            GitCacheUnitatDetallDocument.GitCacheUnitatDetall unitDet = input
                    .addNewGitCacheUnitatDetall();
            unitDet.setCodiIdioma(unitatIn.getCodiIdioma());
            // The id is optional; when absent the element is left unset so the filter relies on
            // the other criteria.
            if (unitatIn.getIdUnitat() != null) {
                unitDet.setIdUnitat(BigInteger.valueOf(unitatIn.getIdUnitat().longValue()));
            }
            unitDet.setCodiTipusAmbitTerritorial(unitatIn
                    .getCodiTipusAmbitTerritorial());
            unitDet.setCodiAmbitTerritorial(unitatIn
                    .getCodiAmbitTerritorial());
            unitDet.setCodiTipusUnitat(unitatIn.getCodiTipusUnitat());

            JusticiaXmlBeansLogger.debug(this.getClass(), input);
            retorn = accessGIT.detallUnitat(input);
            JusticiaXmlBeansLogger.debug(this.getClass(), retorn);

            // A non-OK reply is logged as its full XML text and leaves the list empty.
            if (CacheConstants.RETORN_OK.equals(retorn
                    .getGitCacheUnitatDetallRetorn().getCodiRetorn())) {
                for (GitCacheUnitatDetallRetornDocument.GitCacheUnitatDetallRetorn.Unitat unitat : retorn
                        .getGitCacheUnitatDetallRetorn().getUnitatArray()) {
                    llistaDetalls.add(transformarDetallUnitat(unitat));
                }
            } else {
                JusticiaLogger.error(this.getClass(), retorn.xmlText());
            }

        } catch (Exception e) {
            JusticiaLogger.error(this.getClass(), e);
            // Replaced with a fresh list so a failure partway through the loop does not return a
            // partly filled result.
            llistaDetalls = new ArrayList<>();
        }
        return llistaDetalls;
    }

    /**
     * Same flow as the filter-object overload, but it takes the criteria as arguments and sends no
     * territorial area code. A null idUnitat is again left unset.
     */
    public List<UnitatDetallDomainModel> llistaUnitatsDetallFiltre(Long idUnitat, String codiIdioma,
            String codiTipusAmbitTerritorial, String codiTipusUnitat) {
        List<UnitatDetallDomainModel> llistaDetalls = new ArrayList<UnitatDetallDomainModel>();

        auditarAccesMestres("LIST_UNITAT_FILTRE_BDD");

        try {
            GitCacheUnitatDetallRetornDocument retorn = null;

            GitCacheUnitatDetallDocument input = GitCacheUnitatDetallDocument.Factory.newInstance();
            GitCacheUnitatDetallDocument.GitCacheUnitatDetall unitDet = input.addNewGitCacheUnitatDetall();
            unitDet.setCodiIdioma(codiIdioma);
            if (idUnitat != null) {
                unitDet.setIdUnitat(BigInteger.valueOf(idUnitat));
            }
            unitDet.setCodiTipusAmbitTerritorial(codiTipusAmbitTerritorial);
            unitDet.setCodiTipusUnitat(codiTipusUnitat);

            JusticiaXmlBeansLogger.debug(this.getClass(), input);
            retorn = accessGIT.detallUnitat(input);
            JusticiaXmlBeansLogger.debug(this.getClass(), retorn);

            if (CacheConstants.RETORN_OK.equals(
                    retorn.getGitCacheUnitatDetallRetorn().getCodiRetorn())) {
                for (GitCacheUnitatDetallRetornDocument.GitCacheUnitatDetallRetorn.Unitat unitat :
                        retorn.getGitCacheUnitatDetallRetorn().getUnitatArray()) {
                    llistaDetalls.add(transformarDetallUnitat(unitat));
                }
            } else {
                JusticiaLogger.error(this.getClass(), retorn.xmlText());
            }

        } catch (Exception e) {
            JusticiaLogger.error(this.getClass(), e);
            llistaDetalls = new ArrayList<>();
        }

        return llistaDetalls;
    }

    /**
     * Copies five fields from the service reply. The short description and the CGPJ code are not
     * set, so details from the list methods lack what the SQL path fills in.
     */
    private UnitatDetallDomainModel transformarDetallUnitat(GitCacheUnitatDetallRetornDocument.GitCacheUnitatDetallRetorn.Unitat input) {

        UnitatDetallDomainModel detall = new UnitatDetallDomainModel();

        detall.setCodiAmbitTerritorial(input.getCodiAmbitTerritorial());
        detall.setCodiTipusUnitat(input.getCodiTipusUnitat());
        detall.setDescUnitat(input.getDescUnitat());
        // intValue keeps only the low 32 bits, so an id beyond the int range would come out as a
        // different number.
        detall.setIdUnitat(input.getIdUnitat().intValue());
        detall.setCodiTipusAmbitTerritorial(input.getCodiTipusAmbitTerritorial());

        return detall;
    }

    /**
     * Lists the units attached to a unit for one attachment type, as id and description pairs. It
     * returns null, not an empty list, when the reply code is not OK, the reply has no unit array,
     * or anything throws.
     */
    public List<ClauValorDomainModel> llistaUnitatsOrigenAdscritesVigents(
            String idUnitat, String idTipusAdscripcio,
            String codiIdioma) {

        List<ClauValorDomainModel> llistaRet = null;
        auditarAccesMestres("LIST_UNITAT_ADSCRITA_BDD");

        try {
            GitCacheAdscripcionsUnitatDocument inParamDocument = GitCacheAdscripcionsUnitatDocument.Factory
                    .newInstance();
            GitCacheAdscripcionsUnitatDocument.GitCacheAdscripcionsUnitat inParam = inParamDocument
                    .addNewGitCacheAdscripcionsUnitat();
            // Both ids are parsed as BigInteger, so a non-numeric or null value throws and the
            // method returns null.
            inParam.setIdTipusAdscripcio(new BigInteger(idTipusAdscripcio));
            inParam.setIdUnitat(new BigInteger(idUnitat));
            inParam.setCodiIdioma(codiIdioma);

            JusticiaXmlBeansLogger.debug(this.getClass(), inParamDocument);

            GitCacheAdscripcionsUnitatRetornDocument retornDocument = accessGIT
                    .llistaUnitatsOrigenAdscritesVigents(inParamDocument);

            JusticiaXmlBeansLogger.debug(this.getClass(), retornDocument);

            if (CacheConstants.RETORN_OK.equals(retornDocument
                    .getGitCacheAdscripcionsUnitatRetorn().getCodiRetorn())) {

                GitCacheAdscripcionsUnitatRetornDocument.GitCacheAdscripcionsUnitatRetorn.Unitats[] unitats = retornDocument
                        .getGitCacheAdscripcionsUnitatRetorn().getUnitatsArray();
                // The pair key is the related unit id as text and the value its description; an OK
                // reply with an empty array yields an empty list.
                if (unitats != null) {
                    llistaRet = new ArrayList<>();
                    for (GitCacheAdscripcionsUnitatRetornDocument.GitCacheAdscripcionsUnitatRetorn.Unitats unitat : unitats) {
                        llistaRet.add(new ClauValorDomainModel(unitat
                                .getIdUnitatRel().toString(), unitat
                                .getDescUnitatRel()));
                    }
                }
            } else {
                JusticiaLogger.error(this.getClass(), retornDocument.xmlText());
            }

        } catch (Exception e) {
            JusticiaLogger.error(this.getClass(), e);
            llistaRet = null;
        }

        return llistaRet;
    }

    /**
     * Delegates to the cached lookup, so it shares its auditing and its null result for unknown or
     * unparsable ids.
     */
    public String descripcioCurtaUnitat(String idUnitat,
            String codiIdioma) {
        // Obtenim el detall de la unitat
        UnitatDetallDomainModel detall = obtenirUnitatDetallPerId(idUnitat,
                codiIdioma);

        return detall != null ? detall.getDescCurta() : null;
    }

    /**
     * Obtenim la descripció de la EJCAT d'una unitat
     */
    public String descripcioUnitat(String idUnitat, String codiIdioma) {
        // A null ambit sends the call down the EJCAT branch of the three-argument overload.
        return descripcioUnitat(idUnitat, null, codiIdioma);
    }

    /**
     * Obtenim la descripció d'una unitat d'un determinat ambit
     */
    public String descripcioUnitat(String idUnitat, Short idAmbit, String codiIdioma) {

        String resStr = null;
        try {
            // Without an ambit, or for the EJCAT ambit, the description comes from the cached unit
            // detail; any other ambit is asked of the GUS service, uncached.
            if (idAmbit == null
                    || idAmbit == CacheConstants.ID_AMBIT_EJCAT) {
                // Obtenim el detall de la unitat
                UnitatDetallDomainModel detall = obtenirUnitatDetallPerId(idUnitat, codiIdioma);
                // When the cached lookup yields null this throws NullPointerException, and the
                // catch turns it into a null description.
                resStr = detall.getDescUnitat();
            } else {
                auditarAccesMestres(
                        "DESC_UNITAT_GUS_BDD");
                // The ambit is sent as its decimal text, so ambit 3 travels as "3".
                resStr = accessGUS.obtenirDescUnitatAmbAmbit(
                        Short.toString(idAmbit), idUnitat);
            }
        } catch (Exception e) {
            JusticiaLogger.error(this.getClass(), e);
            resStr = null;
        }

        return resStr;

    }

    /**
     * Lists units whose description matches the given pattern, for one language, as id and
     * description pairs. Like the attachment listing it returns null on a non-OK reply or an
     * exception.
     */
    public List<ClauValorDomainModel> llistaUnitatsPerDescripcio(String descripcioLike,
            String codiIdioma) {

        List<ClauValorDomainModel> llistaRet = null;
        auditarAccesMestres("LIST_UNITAT_DESC_BDD");

        try {
            GitCacheUnitatPerDescDocument inParamDoc = GitCacheUnitatPerDescDocument.Factory
                    .newInstance();
            GitCacheUnitatPerDescDocument.GitCacheUnitatPerDesc inParam = inParamDoc
                    .addNewGitCacheUnitatPerDesc();
            inParam.setDescripcioLike(descripcioLike);
            inParam.setCodiIdioma(codiIdioma);

            JusticiaXmlBeansLogger.debug(this.getClass(), inParamDoc);

            GitCacheUnitatPerDescRetornDocument retDoc = accessGIT
                    .obtenirDescUnitatsPerDesc(inParamDoc);

            JusticiaXmlBeansLogger.debug(this.getClass(), retDoc);

            if (CacheConstants.RETORN_OK.equals(retDoc
                    .getGitCacheUnitatPerDescRetorn().getCodiRetorn())) {
                // Created only after an OK code, so an OK reply with no units gives an empty list
                // while any failure gives null.
                llistaRet = new ArrayList<>();
                GitCacheUnitatPerDescRetornDocument.GitCacheUnitatPerDescRetorn.Unitat[] unitats = retDoc
                        .getGitCacheUnitatPerDescRetorn().getUnitatArray();
                for (GitCacheUnitatPerDescRetornDocument.GitCacheUnitatPerDescRetorn.Unitat unitat : unitats) {
                    llistaRet.add(new ClauValorDomainModel(unitat
                            .getIdUnitat().toString(), unitat
                            .getDescUnitat()));
                }
            } else {
                JusticiaLogger.error(this.getClass(), retDoc.xmlText());
            }
        } catch (Exception e) {
            JusticiaLogger.error(this.getClass(), e);
            llistaRet = null;
        }

        return llistaRet;
    }

    /**
     * Obtenim una llista d'unitats per partit judicial i codi tipus unitat
     */
    public List<ClauValorDomainModel> llistaUnitatsPerPartitJudicialTipusUnitat(
            List<PoblacionsDomainModel> llistaPoblacions,
            String codiTipusUnitat, String codiIdioma) {

        // Audited once here, while each inner filter call adds its own LIST_UNITAT_FILTRE_BDD
        // entry and remote call. With three populations that makes one entry under this label and
        // three filter entries.
        auditarAccesMestres(
                "LIST_UNITAT_PJ_BDD");

        List<ClauValorDomainModel> retorn = new ArrayList<>();

        // Objectes auxiliars
        HashMap<Integer, String> unitatsResultat = new HashMap<>();
        List<UnitatDetallDomainModel> llistatUnitats = new ArrayList<>();
        // One filter object is reused across the loop; only the territorial area code changes
        // between calls, while the other criteria stay fixed.
        UnitatDetallInDomainModel unitatIn = new UnitatDetallInDomainModel();

        try {
            // The territorial area type is fixed to "PJ", and each population's INE code becomes
            // the area code.
            unitatIn.setCodiTipusAmbitTerritorial("PJ");
            unitatIn.setCodiTipusUnitat(codiTipusUnitat);
            unitatIn.setCodiIdioma(codiIdioma);

            for (PoblacionsDomainModel poblacio : llistaPoblacions) {

                unitatIn.setCodiAmbitTerritorial(poblacio.getCodiIne());

                // Failures inside the filter come back as empty lists, so a population whose call
                // fails adds nothing and the loop carries on.
                llistatUnitats = llistaUnitatsDetallFiltre(unitatIn);

                for (UnitatDetallDomainModel unitatRes : llistatUnitats) {
                    // Units shared by several populations are kept once, with the description from
                    // the first population that returned them.
                    if (!unitatsResultat.containsKey(unitatRes.getIdUnitat())) {
                        unitatsResultat.put(unitatRes.getIdUnitat(),
                                unitatRes.getDescUnitat());
                    }
                }
            }
            // The pairs follow HashMap iteration order, so callers get no guaranteed order.
            List<Map.Entry<Integer, String>> entryList = new ArrayList<>(
                    unitatsResultat.entrySet());

            for (Map.Entry<Integer, String> entry : entryList) {
                retorn.add(new ClauValorDomainModel(entry.getKey().toString(),
                        entry.getValue()));
            }

        } catch (Exception e) {
            // The result list is filled only after the loop, so an exception during the loop, such
            // as a null population list, returns an empty list.
            JusticiaLogger.error(this.getClass(), e);
        }

        return retorn;
    }
}
