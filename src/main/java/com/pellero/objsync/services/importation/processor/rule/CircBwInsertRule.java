/*
 * Prepares a circuit bandwidth item for insertion without extending GeneralInsertRule. The
 * validation-table insert rule's singleton prepares the item itself and then every framing and
 * signalling entry. Between those steps, the item's own instance id is set to 0 with its dirty
 * flag cleared.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValFramsigbw;

public class CircBwInsertRule implements InsertRule
{
	/**
	 * private Singleton.
	 */
	private static CircBwInsertRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static CircBwInsertRule getInstance()
	{
		return ourInstance;
	}

	private CircBwInsertRule()
	{
	}

	static
	{
		ourInstance = new CircBwInsertRule();
	}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		// The item goes through the validation-table rule before its id is reset, so the reset is
		// the last change to that field.
		ValidationTableInsertRule.getInstance().prepareForInsert(dataObject, session);

		CircBwItem bw = (CircBwItem)dataObject;

		bw.setCIRC_BW_INST_ID(0);
		bw.dirtyCIRC_BW_INST_ID = false;

		ValFramsigbw [] framBws = bw.getFramming();
		// Null or empty framing arrays are skipped; each entry gets the same validation-table
		// preparation as the parent item.
		if (framBws != null && framBws.length > 0)
		{
			for (int i = 0; i < framBws.length; i++)
			{
				ValFramsigbw framBw = framBws[i];
				ValidationTableInsertRule.getInstance().prepareForInsert(framBw, session);
			}
		}

		ValFramsigbw [] signalBws = bw.getSignalling();
		// Signalling entries are handled the same way, after all framing entries.
		if (signalBws != null && signalBws.length > 0)
		{
			for (int i = 0; i < signalBws.length; i++)
			{
				ValFramsigbw signalBw = signalBws[i];
				ValidationTableInsertRule.getInstance().prepareForInsert(signalBw, session);
			}
		}
	}
}
