package cat.gencat.justicia.cache.utils;

import cat.gencat.gus.model.xmlbeans.GusCercaGrupsPerGrupProfPeticioDocument;
import cat.gencat.gus.model.xmlbeans.GusCercaGrupsPerGrupProfRetornDocument;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.justicia.utils.logger.JusticiaXmlBeansLogger;
import cat.gencat.justicia.utils.model.domain.ClauValorDomainModel;

import es.tsystems.gus.model.xmlbeans.GusGrupsDocument;
import es.tsystems.gus.model.xmlbeans.GusGrupsRetornDocument;
import es.tsystems.gus.model.xmlbeans.GusGrupsRetornDocument.GusGrupsRetorn.LlistaGrups;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Unlike the other lookups, nothing here is cached: each call queries GUS and records a
 * "PERFIL_BDD" audit.
 */
@Service("perfil")
public class Perfil extends CacheComu {

    /**
     * Obté el grup GUS del sol·licitant del Registre en sessió per un Rol (COL) determinat.
     *
     * @param codiCollegi
     *            ID del rol.
     * @return el grup GUS del sol·licitant del registre en sessió.
     */
    public String obtenirGrupGUSSollicitantPerCollegi(Integer codiCollegi) {
        auditarAccesMestres("PERFIL_BDD");
        GusCercaGrupsPerGrupProfPeticioDocument cercaGrup = GusCercaGrupsPerGrupProfPeticioDocument.Factory.newInstance();
        GusCercaGrupsPerGrupProfPeticioDocument.GusCercaGrupsPerGrupProfPeticio grup = cercaGrup.addNewGusCercaGrupsPerGrupProfPeticio();
        // If codiCollegi is null this throws before the try block, so the caller gets the
        // exception instead of null.
        grup.setCodiGrupProf(codiCollegi.toString());
        String idGrup = null;
        try {
            JusticiaLogger.debug(getClass(), "docIn: \n " + cercaGrup.toString());

            GusCercaGrupsPerGrupProfRetornDocument retorn = accessGUS.cercaidGrups(cercaGrup);

            JusticiaLogger.debug(getClass(), "docOut:" + retorn.xmlText());
            // Only the first group id is kept when GUS returns several;
            // obtenirTotsGrupGUSSollicitantPerCollegi returns all of them.
            if (retorn.getGusCercaGrupsPerGrupProfRetorn().getIdGrupArray().length > 0) {
                idGrup = retorn.getGusCercaGrupsPerGrupProfRetorn().getIdGrupArray(0).toString();
                JusticiaLogger.debug(getClass(), "Grup sol·licitant del col·legi [" + codiCollegi + "] obtingut de GUS:" + idGrup);
            }
            return idGrup;
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), "Error durant la cridant al servei cercaidGrups de GUS " + e.toString());
            // Any failure, including a missing response element, is logged as an error and returns
            // null, the same as when no group was found.
            return null;
        }

    }

    /**
     * Obté el GRUPS GUS del sol·licitant del Registre en sessió per un Rol
     * (COL) determinat.
     *
     * @param codiCollegi
     *            ID del rol.
     * @return el GRUP GUS del sol·licitant del registre en sessió.
     */
    public List<String> obtenirTotsGrupGUSSollicitantPerCollegi(Integer codiCollegi) {
        auditarAccesMestres("PERFIL_BDD");
        GusCercaGrupsPerGrupProfPeticioDocument cercaGrup = GusCercaGrupsPerGrupProfPeticioDocument.Factory.newInstance();
        GusCercaGrupsPerGrupProfPeticioDocument.GusCercaGrupsPerGrupProfPeticio grup = cercaGrup.addNewGusCercaGrupsPerGrupProfPeticio();
        grup.setCodiGrupProf(codiCollegi.toString());
        List<String> llistaIdGrups = new ArrayList<String>();

        try {
            JusticiaLogger.debug(getClass(), "docIn: \n " + cercaGrup.toString());

            GusCercaGrupsPerGrupProfRetornDocument retorn = accessGUS.cercaidGrups(cercaGrup);

            JusticiaLogger.debug(getClass(), "docOut:" + retorn.xmlText());
            if (retorn.getGusCercaGrupsPerGrupProfRetorn().getIdGrupArray() != null) {
                for (int i = 0; i < retorn.getGusCercaGrupsPerGrupProfRetorn().getIdGrupArray().length; i++) {
                    llistaIdGrups.add(retorn.getGusCercaGrupsPerGrupProfRetorn().getIdGrupArray(i).toString());
                }
            }
            return llistaIdGrups;
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), "Error durant la cridant al servei cercaidGrups de GUS " + e.toString());
            // On error this returns null, but on success with no groups it returns an empty list,
            // so callers must check for both.
            return null;
        }
    }

    /**
     * Obtenir llistat de perfils de l'Extranet GUS (obtenirGrups)
     *
     * @param llistaIdPerfils
     * @param tipusGrupExtranet
     * @return llistatClaveValor
     */
    public List<ClauValorDomainModel> obtenirLlistaPerfilsExtranet(Set<Integer> llistaIdPerfils, String tipusGrupExtranet) {
        auditarAccesMestres("PERFIL_BDD");
        try {
            List<ClauValorDomainModel> llistaClauValor = new ArrayList<ClauValorDomainModel>();
            GusGrupsDocument input = GusGrupsDocument.Factory.newInstance();
            GusGrupsDocument.GusGrups grup = input.addNewGusGrups();
            // Array de grups list
            for (Integer grupId : llistaIdPerfils) {
                // Each profile id goes into the request as its own string idGrup element; an empty
                // set sends a request with no ids.
                grup.addNewIdGrup().setStringValue(Integer.toString(grupId));
            }
            // tipus de grup a recuperar
            grup.setTipusGrup(new BigInteger(tipusGrupExtranet));
            JusticiaXmlBeansLogger.debug(getClass(), input);
            GusGrupsRetornDocument retorn = accessGUS.obtenirGrups(input);
            JusticiaXmlBeansLogger.debug(getClass(), retorn);
            // Retornats
            GusGrupsRetornDocument.GusGrupsRetorn retornDoc = retorn.getGusGrupsRetorn();
            LlistaGrups llista = retornDoc.getLlistaGrups();
            for (LlistaGrups.Grup grupRetorn : llista.getGrupArray()) {
                llistaClauValor.add(new ClauValorDomainModel(String.valueOf(grupRetorn.getIdGrup()), grupRetorn.getNomGrup()));
            }

            return llistaClauValor;
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), e);
            // Every failure, including a bad number or a null response part, gives an empty list,
            // so an error looks the same as no matching groups.
            return new ArrayList<ClauValorDomainModel>();
        }
    }

    /**
     * Obtenir llistat de perfils IAP de l'Extranet GUS (obtenirGrups)
     *
     * @param tipusGrupExtranet
     * @param perfilAdvocat
     * @param perfilProcurador
     * @return llistatClaveValor
     */
    public List<ClauValorDomainModel> llistaPerfilsIAP(String tipusGrupExtranet, String perfilAdvocat, String perfilProcurador) {
        JusticiaLogger.debug(getClass(), "llistaPerfilsIAP()");
        auditarAccesMestres("PERFIL_BDD");
        try {
            List<ClauValorDomainModel> llistaClauValor = new ArrayList<ClauValorDomainModel>();
            GusGrupsDocument input = GusGrupsDocument.Factory.newInstance();
            GusGrupsDocument.GusGrups grup = input.addNewGusGrups();
            // Array de grups list
            grup.addIdGrup(new BigInteger(perfilAdvocat));
            grup.addIdGrup(new BigInteger(perfilProcurador));
            // tipus de grup a recuperar
            grup.setTipusGrup(new BigInteger(tipusGrupExtranet));
            JusticiaXmlBeansLogger.debug(getClass(), input);
            GusGrupsRetornDocument retorn = accessGUS.obtenirGrups(input);
            JusticiaXmlBeansLogger.debug(getClass(), retorn);
            // Retornats
            GusGrupsRetornDocument.GusGrupsRetorn retornDoc = retorn.getGusGrupsRetorn();
            LlistaGrups llista = retornDoc.getLlistaGrups();
            for (LlistaGrups.Grup grupRetorn : llista.getGrupArray()) {
                llistaClauValor.add(new ClauValorDomainModel(String.valueOf(grupRetorn.getIdGrup()), grupRetorn.getNomGrup()));
            }

            return llistaClauValor;
        } catch (Exception e) {
            JusticiaLogger.error(getClass(), e);
            return new ArrayList<ClauValorDomainModel>();
        }
    }

} // FI CLASSE
