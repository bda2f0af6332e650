/*
 * Builds one cable transport item from all matings in the set, locks the cable, sends one update
 * through the remote Cable bean and unlocks it in finally. executeInsert returns ImportKey.NULL on
 * success, and exists returns false for every input. Failures come back as a
 * WarningImportException with a localized message.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.Cable;
import com.pellero.middle.session.CableHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.MatedStrandItem;
import com.pellero.objsync.data.transport.MatedStrandSet;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Imports a set of strand matings on one cable as a single update of the
 * cable item, mating each source strand with its target strand and back.
 */
public class	MatedStrandSetProcessor
	extends
		AbstractImportProcessor
	{

	private static final	LoggerFactory.Logger	log =
		LoggerFactory.getLogger(MatedStrandSetProcessor.class);

	/**
	 * Creates a new bean on each call; creation failures are rethrown unchecked without logging.
	 */
	public EJBObject getBean()
	{
		CableHome cableHome =
			(CableHome)serviceLocator.lookUpRemoteHome(CableHome.class);
		Cable cable = null;
		try
		{
			cable = cableHome.create();
		}
		catch(Exception exc)
		{
			throw new RuntimeException(exc);
		}
		return cable;
	}


	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject,
			EJBObject bean, int runId) throws WarningImportException {

		MatedStrandSet strandSet =
			(MatedStrandSet)dataObject;

		// Rebuild the cable item with its mated strand pairs.
		CableInstItem cable = new CableInstItem();
		// The array holds two entries per mating, one for the source strand and one for the
		// target.
		CablePairItem[] pairs =
			new CablePairItem[strandSet.size() * 2];

		// Load the cable and pair items.
		MatedStrandItem[] matings =
			strandSet.getMatings();

		for(int i = 0; i < matings.length; i++)
		{
			MatedStrandItem mating = matings[i];


			// Build the cable item from the first mating.
			if(cable.getCABLE_INST_ID() == 0)
			{
				cable.setCABLE_INST_ID(mating.getCableInstId());
				cable.setCABLE_NAME(mating.getCableName());
				cable.setDirtyFlags(false);
			}

			CablePairItem sourcePair =
				new CablePairItem();
			sourcePair.setCABLE_PAIR_INST_ID(mating.getSourceStrandInstId());
			sourcePair.setPAIRS_OR_STRANDS("S");
			sourcePair.setDirtyFlags(false);
			sourcePair.setMATED_PAIR_INST_ID(mating.getTargetStrandInstId());

			CablePairItem targetPair =
				new CablePairItem();
			targetPair.setCABLE_PAIR_INST_ID(mating.getTargetStrandInstId());
			targetPair.setPAIRS_OR_STRANDS("S");
			targetPair.setDirtyFlags(false);
			targetPair.setMATED_PAIR_INST_ID(mating.getSourceStrandInstId());

			// Example: matings 11→12 and 13→14 fill pairs as 11→12, 12→11, 13→14, 14→13, so each
			// strand records the other as its mate.
			pairs[2 * i] = sourcePair;
			pairs[2 * i + 1] = targetPair;
		}
		cable.setPairs(pairs);

		Cable cableBean =
			(Cable)bean;

		boolean cableLocked = false;
		Lock lockBean = null;

		try
		{
			lockBean =
				getLockBean();
			lockBean.lockInNewTransaction(session, 2, cable.getCABLE_INST_ID());
			// cableLocked is set only after the lock call returns, so finally unlocks only a lock
			// that was actually taken.
			cableLocked = true;

			cableBean.update(session, cable);
			return new ImportKey[] {ImportKey.NULL};
		}
		catch(Exception e)
		{
			Throwable t = e;
			// The cause wrapped in a RemoteException, when present, supplies the message text,
			// while the original exception stays the warning's cause.
			if(e instanceof RemoteException && ((RemoteException)e).detail != null)
			{
				t = ((RemoteException)e).detail;
			}
			long errorId = -281380485922770L;
			String localizedErrorMsg =
				ExceptionToolBox.getLocalizedErrorMessage(
						errorId,
						new String[] { "Mated Strands on Cable ",
								   cable.getCABLE_NAME(),
								   t.getMessage() },
						session.getLocale()

				   );

			    WarningImportException we =
			    	new WarningImportException(localizedErrorMsg, e, errorId);
			    log.warn(localizedErrorMsg, we);
				throw we;
		}
		finally
		{
			if ( cableLocked )
			{
				Throwable t;
				try
				{
					// Unlock failures are logged and not rethrown, so they neither replace a
					// warning already thrown nor turn a successful update into a failure.
					lockBean.unlockInCurrentTransaction(session, 2, cable.getCABLE_INST_ID());
				}
				catch(Exception ex)
				{
					t = ex;
					if(ex instanceof RemoteException)
					{
						t = ((RemoteException)ex).detail;
					}
					log.error("Error unlocking the cable : " +
							cable.getCABLE_NAME(), t);
				}

			}
		}
	}

	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject)
			throws WarningImportException {

		// Returns false for every input without any lookup.
		return false;
	}

}
