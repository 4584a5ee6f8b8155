/*
 * Stand-in for the contract of the GIT (units and posts) remote service: outside code that can't
 * be had.
 */
package cat.gencat.git.ejb;

import cat.gencat.justicia.git.model.xmlbeans.GitCacheAdscripcionsUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheAdscripcionsUnitatRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheTipusUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheTipusUnitatRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatDetallDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatDetallRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatPerDescDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUnitatPerDescRetornDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUsuariCarrecUnitatDocument;
import cat.gencat.justicia.git.model.xmlbeans.GitCacheUsuariCarrecUnitatRetornDocument;

import java.rmi.RemoteException;

public interface GITTaulesMestresEJBRemote {

	GitCacheUsuariCarrecUnitatRetornDocument obtenirCarrecVigent(GitCacheUsuariCarrecUnitatDocument peticio)
			throws RemoteException;

	GitCacheTipusUnitatRetornDocument obtenirTipusUnitat(GitCacheTipusUnitatDocument peticio) throws RemoteException;

	GitCacheUnitatDetallRetornDocument detallUnitat(GitCacheUnitatDetallDocument peticio) throws RemoteException;

	GitCacheAdscripcionsUnitatRetornDocument llistaUnitatsOrigenAdscritesVigents(
			GitCacheAdscripcionsUnitatDocument peticio) throws RemoteException;

	GitCacheUnitatPerDescRetornDocument obtenirDescUnitatsPerDesc(GitCacheUnitatPerDescDocument peticio)
			throws RemoteException;
}
