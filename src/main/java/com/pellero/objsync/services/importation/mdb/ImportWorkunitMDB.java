/*
 * Message-driven bean that hands every message to a new ImportWorkunitLogic built in createLogic;
 * the annotation asks for each delivery to run in a new transaction.
 */
package com.pellero.objsync.services.importation.mdb;

import com.pellero.mock.spring.MockTransactionAttribute;
import com.pellero.mock.spring.MockTransactionAttributeType;

import javax.ejb.MessageDrivenBean;
import javax.jms.MessageListener;

@MockTransactionAttribute(MockTransactionAttributeType.REQUIRES_NEW)
public class ImportWorkunitMDB
	extends AbstractImportMDB
	implements MessageDrivenBean, MessageListener
{
	private static final long serialVersionUID = 20090504L;

	@Override
	protected MessageListener createLogic()
	{
		return new ImportWorkunitLogic();
	}
}
