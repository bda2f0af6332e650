/*
 * Prepares a cable template for insertion by running the inherited preparation on the template and
 * then on each pair template. Each pair then gets its mated-pair id set to 0 with that flag
 * cleared, while its member-number flag is forced true. Pair associations are not touched here.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.XngObject;

public class CableTemplateItemInsertRule extends GeneralInsertRule
{
    /**
     * private Singleton.
     */
    private static CableTemplateItemInsertRule ourInstance;

    /**
     * Provides singleton instance access.
     *
     * @return Singleton instance.
     */
    public static CableTemplateItemInsertRule getInstance()
    {
        return ourInstance;
    }

	static
	{
	    ourInstance = new CableTemplateItemInsertRule();
	}

    /**
     * Creates a new instance of CableTemplateItemInsertRule.
     */
    private CableTemplateItemInsertRule()
    {
    }

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		super.prepareForInsert(dataObject, session);

		CableTemplateInstItem cableTemplate = (CableTemplateInstItem)dataObject;

		CablePairTemplateItem[] pairs = cableTemplate.getPairs();
		// With a null pairs array, only the template itself is prepared.
		if (pairs != null)
		{
			for (int i = 0; i < pairs.length; i++)
			{
				CablePairTemplateItem pair = pairs[i];

				super.prepareForInsert(pair, session);

				pair.setMATED_PAIR_INST_ID(0);
				pair.dirtyMATED_PAIR_INST_ID = false;

				// Forcing dirtyCABLE_MEM_NBR true marks the member number as set, whatever the
				// parent preparation left in that flag.
				pair.dirtyCABLE_MEM_NBR = true;
			}
		}
	}
}
