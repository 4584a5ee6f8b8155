/*
 * Stand-in for the contract of the GUS (users, applications and groups) remote service: outside
 * code that can't be had.
 */
package es.tsystems.gus.ejb;

import cat.gencat.gus.model.xmlbeans.GusCercaGrupsPerGrupProfPeticioDocument;
import cat.gencat.gus.model.xmlbeans.GusCercaGrupsPerGrupProfRetornDocument;

import es.tsystems.gus.model.xmlbeans.GusAplicacionsRetornDocument;
import es.tsystems.gus.model.xmlbeans.GusGrupsDocument;
import es.tsystems.gus.model.xmlbeans.GusGrupsRetornDocument;

import java.rmi.RemoteException;

public interface GUSServiceEJB {

	GusAplicacionsRetornDocument obtenirAplicacions(String codiIdioma) throws RemoteException;

	GusCercaGrupsPerGrupProfRetornDocument cercaidGrups(GusCercaGrupsPerGrupProfPeticioDocument peticio)
			throws RemoteException;

	GusGrupsRetornDocument obtenirGrups(GusGrupsDocument peticio) throws RemoteException;

	String obtenirDescUnitatAmbAmbit(String idAmbit, String idUnitat) throws RemoteException;
}
