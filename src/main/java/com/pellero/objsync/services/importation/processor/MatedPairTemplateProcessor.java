/*
 * Mates two member pairs of a cable pair/strand template by writing each pair's mate, so the link
 * points both ways. executeInsert always throws, so a mating is only applied through
 * executeUpdate, which sends two updates through the remote CablePairsStrandsTemplate bean. exists
 * runs JDBC queries on XNG_CABLE_PAIR_TEMPLATES to check both pairs and the mate's current mate.
 * getXngKey resolves the pair's instance id the same way, and getXngObject reads a stored pair
 * back through the bean. Every failure is reported as a WarningImportException with a localized
 * message and an error id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import com.pellero.middle.session.CablePairsStrandsTemplate;
import com.pellero.middle.session.CablePairsStrandsTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public class MatedPairTemplateProcessor extends
		AbstractImportUpdateProcessor {

	private static final	LoggerFactory.Logger	log =
		LoggerFactory.getLogger(MatedPairTemplateProcessor.class);

	/* SQL */
	private static final	String	COUNT_PAIRS =
		"select count(*) from XNG_CABLE_PAIR_TEMPLATES where "+
			"CABLE_NAME=? and CABLE_MEM_NBR=?";

	/**
	 * Each query is keyed on cable name plus member number and read as a single int; this one
	 * gives the pair's instance id for getXngKey.
	 */
	private static final	String	GET_ID =
		"select CABLE_PAIR_TPLT_INST_ID from XNG_CABLE_PAIR_TEMPLATES "+
			"where CABLE_NAME=? and CABLE_MEM_NBR=?";

	/**
	 * Gives the member number a pair is currently mated to; exists treats a value above zero as an
	 * existing mate.
	 */
	private static final	String	GET_MATED_VALUE =
		"select MATED_PAIR_MBR_NBR from XNG_CABLE_PAIR_TEMPLATES "+
			"where CABLE_NAME=? and CABLE_MEM_NBR=?";

	/**
	 * Creates a new remote bean on each call; getXngObject calls this itself instead of receiving
	 * a bean.
	 */
	public EJBObject getBean() {

		CablePairsStrandsTemplateHome strandTemplateHome =
			(CablePairsStrandsTemplateHome)serviceLocator.lookUpRemoteHome(
					CablePairsStrandsTemplateHome.class);
		CablePairsStrandsTemplate strandTemplate = null;
		try
		{
			strandTemplate = strandTemplateHome.create();
		}
		catch(Exception exc)
		{
			log.error("Error looking up the CablePairsStrandsTemplate bean");
			throw new RuntimeException(exc);
		}

		return strandTemplate;
	}

	@Override
	public ImportKey[] executeInsert(ClientSession session,
			XngObject dataObject, EJBObject bean, int runId)
		throws WarningImportException
	{
		/* Not done by this processor. */
		MatedPairTemplateItem matedPairItem =
			(MatedPairTemplateItem)dataObject;
		// The warning names only the cable name and member number; it is logged and thrown on
		// every call, so no row is inserted here.
		long errorId = -281380485922765L;
		StringBuffer buffer =
			new StringBuffer(100);
		buffer.append("[ Cable Template : ");
		buffer.append(matedPairItem.getCableName());
		buffer.append("] [ Member Number : ");
		buffer.append(matedPairItem.getCableMemNbr());
		buffer.append(" ]");

		String localizedErrorMsg =
			ExceptionToolBox.getLocalizedErrorMessage(
					errorId,
					new String[] { "Mated Cable Strand Template ",
			   	   		   		buffer.toString() },
					session.getLocale()

			   );

		WarningImportException wie =
			new WarningImportException(localizedErrorMsg, errorId);
		log.warn(localizedErrorMsg, wie);
		throw wie;
	}

	@Override
	public void executeUpdate(ClientSession session, XngObject dataXngObject,
			XngKey existingKey, EJBObject bean)
			throws WarningImportException {

		MatedPairTemplateItem matedPairItem =
			(MatedPairTemplateItem)dataXngObject;

		// Create a transport item for this pair.
		CablePairTemplateItem pairTplt1 =
			new CablePairTemplateItem();
		// The first update writes the imported pair, keyed by its pair template id, with the
		// mate's id as its mated pair.
		pairTplt1.setCABLE_TPLT_INST_ID(
				matedPairItem.getCableTpltInstId());
		pairTplt1.setCABLE_PAIR_TPLT_INST_ID(
				matedPairItem.getPairTpltInstId());
		// Dirty flags are reset after the identifying ids are set and before the mated id, so the
		// mated-id setter is the only call after the reset.
		pairTplt1.setDirtyFlags(false);
		pairTplt1.setMATED_PAIR_INST_ID(
				matedPairItem.getMatedPairTpltInstId());

		CablePairsStrandsTemplate pairTpltBean =
			(CablePairsStrandsTemplate)bean;

		try
		{
			// If this update throws, the method stops here and the mate's row is not sent.
			pairTpltBean.update(session, pairTplt1);
		}
		catch(Exception exc)
		{
			long errorId = -281380485922767L;
			StringBuffer buffer =
				new StringBuffer(100);
			buffer.append("[ Cable Template : ");
			buffer.append(matedPairItem.getCableName());
			buffer.append("] [ Member Number : ");
			buffer.append(matedPairItem.getCableMemNbr());
			buffer.append(" ] [ Mated Member Number : ");
			buffer.append(matedPairItem.getMatedPairMemNbr());
			buffer.append(" ]");

			String localizedErrorMsg =
				ExceptionToolBox.getLocalizedErrorMessage(
						errorId,
						new String[] { "Mated Cable Strand Template",
								buffer.toString() },
						session.getLocale()

				   );
		    WarningImportException we =
		    	new WarningImportException(localizedErrorMsg, exc, errorId);
		    log.warn(localizedErrorMsg, we);
			throw we;
		}

		// Now do the mate.
		pairTplt1 = new CablePairTemplateItem();
		pairTplt1.setCABLE_TPLT_INST_ID(
				matedPairItem.getCableTpltInstId());
		pairTplt1.setCABLE_PAIR_TPLT_INST_ID(
				matedPairItem.getMatedPairTpltInstId());
		pairTplt1.setDirtyFlags(false);
		pairTplt1.setMATED_PAIR_INST_ID(
				matedPairItem.getPairTpltInstId());

		try
		{
			// This runs after the first update has already been sent; a failure here uses the same
			// error id as the first, and nothing in this method reverts the first update.
			pairTpltBean.update(session, pairTplt1);
		}
		catch(Exception exc)
		{
			long errorId = -281380485922767L;
			StringBuffer buffer =
				new StringBuffer(100);
			buffer.append("[ Cable Template : ");
			buffer.append(matedPairItem.getCableName());
			buffer.append("] [ Member Number : ");
			// Member numbers are listed the other way round from the first message, because this
			// row belongs to the mate.
			buffer.append(matedPairItem.getMatedPairMemNbr());
			buffer.append(" ] [ Mated Member Number : ");
			buffer.append(matedPairItem.getCableMemNbr());
			buffer.append(" ]");

			String localizedErrorMsg =
				ExceptionToolBox.getLocalizedErrorMessage(
						errorId,
						new String[] { "Mated Cable Strand Template",
								buffer.toString() },
						session.getLocale()

				   );
		    WarningImportException we =
		    	new WarningImportException(localizedErrorMsg, exc, errorId);
		    log.warn(localizedErrorMsg, we);
			throw we;
		}
	}

	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject)
			throws WarningImportException {

		boolean itemExists = false;

		MatedPairTemplateItem matedPairItem =
			(MatedPairTemplateItem)dataXngObject;

		String cableName =
			matedPairItem.getCableName();
		int pairMemNumber =
			matedPairItem.getCableMemNbr();
		int matedPairMemNumber =
			matedPairItem.getMatedPairMemNbr();

		// Both pairs are looked up under the same cable name, the mate by its own member number.
		boolean thisPairExists =
			checkPairExistence(session, cableName, pairMemNumber);

		boolean matedPairExists =
			checkPairExistence(session, cableName, matedPairMemNumber);

		// Now make sure we don't allow some child to mate with one parent,
		// then decide to break off someone else's marriage...
		boolean childAlreadyMated = false;

		// The mate query runs only when the mate row exists; otherwise childAlreadyMated stays
		// false and the result is already false through matedPairExists.
		if ( matedPairExists )
		{
			try
			{
				// See what this child is already mated to.
				int anotherParent =
					UtilityHelperJDBC.doIntSingleQuery(
							session.getConnection().getConnection(),
							GET_MATED_VALUE,
							new Object[]
							{
								cableName, new Integer(matedPairMemNumber)
							}
						);
				// If this is a legal mate what the program is trying to
				// to, then it's not an "already mated" child....
				boolean legalMate =
					anotherParent == pairMemNumber;

				// ... so if it has a mate and is not legal it is clearly
				// not in the prog. book...
				childAlreadyMated =
					(anotherParent > 0 && !legalMate);
			}
			catch(SQLException sqe)
			{
				long errorId = -281380485922764L;
				StringBuffer buffer =
					new StringBuffer(100);
				buffer.append("[ Cable Template : ");
				buffer.append(cableName);
				buffer.append("] [ Member Number : ");
				buffer.append(pairMemNumber);
				buffer.append(" ]");

				String localizedErrorMsg =
					ExceptionToolBox.getLocalizedErrorMessage(
							errorId,
							new String[]
								{
									"Cable Pair/Strand Template",
									   buffer.toString(),
									   sqe.getMessage() },
							session.getLocale()
					   );

				    WarningImportException we =
				    	new WarningImportException(localizedErrorMsg, sqe, errorId);
				    log.warn(localizedErrorMsg, we);
					throw we;
			}
		}

		// Example: importing member 3 mated to 5. If member 5's stored mate is 3, or is not above
		// zero, and both rows exist, the result is true; if it is 7, the result is false even
		// though both rows exist.
		itemExists = thisPairExists && matedPairExists && !childAlreadyMated;

		return itemExists;
	}

	@Override
	public XngKey getXngKey(ClientSession session, XngObject dataObject,
			EJBObject bean) throws WarningImportException {

		// The key is resolved through the session's JDBC connection, not through the bean.
		Connection conn =
			session.getConnection().getConnection();

		CablePairTemplateItem item =
			new CablePairTemplateItem();

		MatedPairTemplateItem matedPairItem =
			(MatedPairTemplateItem)dataObject;

		String cableName =
			matedPairItem.getCableName();
		int pairMemNumber =
			matedPairItem.getCableMemNbr();

		try
		{
			// Only the pair's instance id is set on an otherwise empty item, and item.getXngKey
			// builds the key from it; the mate's member number plays no part.
			int instId =
				UtilityHelperJDBC.doIntSingleQuery(
						conn,
						GET_ID,
						new Object[]
							{ cableName, new Integer(pairMemNumber) }
					);
			item.setCABLE_PAIR_TPLT_INST_ID(instId);
		}
		catch(SQLException sqe)
		{
			long errorId = -281380485922766L;
			StringBuffer buffer =
				new StringBuffer(100);
			buffer.append("[ Cable Template : ");
			buffer.append(cableName);
			buffer.append("] [ Member Number : ");
			buffer.append(pairMemNumber);
			buffer.append(" ]");

			String localizedErrorMsg =
				ExceptionToolBox.getLocalizedErrorMessage(
						errorId,
						new String[]
							{
								"Cable Pair/Strand Template",
								   buffer.toString(),
								   sqe.getMessage() },
						session.getLocale()
				   );

			    WarningImportException we =
			    	new WarningImportException(localizedErrorMsg, sqe, errorId);
			    log.warn(localizedErrorMsg, we);
				throw we;
		}

		return item.getXngKey();
	}

	@Override
	protected XngObject getXngObject(ClientSession session,
			XngKey existingKey) throws Exception {

		int key = 0;

		try
		{
			// The key must be an XngTemplateKey; its instance id is kept in key so the error
			// message can show it, and it stays 0 if the cast fails.
			key = ((XngTemplateKey)existingKey).getInstId();

			CablePairsStrandsTemplate pairTpltBean =
				(CablePairsStrandsTemplate)getBean();

			CablePairTemplateItem pairTplt =
				pairTpltBean.getItem(session, key);

			// The stored pair is wrapped in a MatedPairTemplateItem, and the cable template id is
			// copied across separately.
			MatedPairTemplateItem matedPairItem =
				new MatedPairTemplateItem(pairTplt);

			matedPairItem.setCableTpltInstId(pairTplt.getCABLE_TPLT_INST_ID());

			return matedPairItem;
		}
		catch(Exception exc)
		{
			// Every Exception from the steps above, including the cast, is turned into a
			// WarningImportException here.
			long errorId = -281380485922809L;
			StringBuffer buffer =
				new StringBuffer(100);
			buffer.append("***[ Cable Pair Template : ");
			buffer.append(key);

			String localizedErrorMsg =
				ExceptionToolBox.getLocalizedErrorMessage(
						errorId,
						new String[] { "Mated Cable Pair Template", buffer.toString() }, session.getLocale()
				   );
		    WarningImportException we =
		    	new WarningImportException(localizedErrorMsg, exc, errorId);

		    log.warn(localizedErrorMsg, we);

			throw we;

		}
	}

	/**
	 * Counts rows for the cable name and member number and reports existence when the count is
	 * above zero; exists calls it once for the imported pair and once for its mate.
	 */
	private boolean checkPairExistence(
			ClientSession session, String cableName, int pairMemNumber) throws
		WarningImportException {

		boolean result = false;

		try
		{
			// Count the pairs with this cable name and member number.
			int count =
				UtilityHelperJDBC.doIntSingleQuery(
						session.getConnection().getConnection(),
						COUNT_PAIRS,
						new Object[]
										  { cableName, new Integer(pairMemNumber) }
					);

			result = count > 0;
		}
		catch(SQLException sqe)
		{
			// A query failure does not count as absence; it is thrown as a warning, so exists
			// stops there.
			long errorId = -281380485922767L;
			StringBuffer buffer =
				new StringBuffer(100);
			buffer.append("[ Cable Template : ");
			buffer.append(cableName);
			buffer.append("] [ Member Number : ");
			buffer.append(pairMemNumber);
			buffer.append(" ]");

			String localizedErrorMsg =
				ExceptionToolBox.getLocalizedErrorMessage(
						errorId,
						new String[]
							{
								"Cable Pair/Strand Template",
								   buffer.toString(),
								   sqe.getMessage() },
						session.getLocale()
				   );

			    WarningImportException we =
			    	new WarningImportException(localizedErrorMsg, sqe, errorId);
			    log.warn(localizedErrorMsg, we);
				throw we;
		}

		return result;
	}
}
