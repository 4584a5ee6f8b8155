/*
 * Stand-in for the contract of the TME (master tables) remote service: outside code that can't
 * be had.
 */
package cat.gencat.justicia.tme.ejb;

import cat.gencat.justicia.tme.model.xmlbeans.CercaClauValorDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaClauValorRetornDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaEntitatsExternesDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaEntitatsExternesRetornDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaParametresPeticioAOCDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaParametresRespostaAOCDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaPoblacionsDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaPoblacionsRetornDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaTipusCollaboradorDocument;
import cat.gencat.justicia.tme.model.xmlbeans.CercaTipusCollaboradorRetornDocument;

import java.rmi.RemoteException;

public interface TMEEJBRemote {

	CercaClauValorRetornDocument cercaClauValorTME(CercaClauValorDocument peticio) throws RemoteException;

	CercaEntitatsExternesRetornDocument cercaEntitatsExternes(CercaEntitatsExternesDocument peticio)
			throws RemoteException;

	CercaParametresRespostaAOCDocument cercaCondicionsConfigAoc(CercaParametresPeticioAOCDocument peticio)
			throws RemoteException;

	CercaPoblacionsRetornDocument cercaPoblacions(CercaPoblacionsDocument peticio) throws RemoteException;

	CercaTipusCollaboradorRetornDocument cercaTipusCollaborador(CercaTipusCollaboradorDocument peticio)
			throws RemoteException;
}
