/*
 * Prepares a cable for insertion. The inherited insert preparation runs on the cable and then on
 * each of its pairs. After that, each pair's association array is emptied, and its mated-pair id
 * is set to 0 with its dirty flag cleared. The singleton is built in the static initializer and
 * handed out by getInstance.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.PairAssociationItem;
import com.pellero.middle.transport.XngObject;

public class CableItemInsertRule extends GeneralInsertRule
{
    /**
     * private Singleton.
     */
    private static CableItemInsertRule ourInstance;

    /**
     * Provides singleton instance access.
     *
     * @return Singleton instance.
     */
    public static CableItemInsertRule getInstance()
    {
        return ourInstance;
    }

    /**
     * Creates a new instance of CableItemInsertRule.
     */
    private CableItemInsertRule()
    {
    }

	static
	{
        ourInstance = new CableItemInsertRule();
	}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
    {
		super.prepareForInsert(dataObject, session);

		CableInstItem cable = (CableInstItem)dataObject;

		CablePairItem[] pairs = cable.getPairs();
		// A null pair array skips the loop, and an empty array runs it zero times, so only the
		// cable itself gets prepared.
		if (pairs != null)
		{
			for (int i = 0; i < pairs.length; i++)
			{
				CablePairItem pair = pairs[i];

				super.prepareForInsert(pair, session);

				PairAssociationItem[] assocs = pair.getPairAssociations();
				if (assocs != null)
				{
					// Any existing association array, even an empty one, is replaced by a new
					// empty array; a null array is left null.
					pair.setPairAssociations(new PairAssociationItem[0]);
				}

				// The mated-pair id ends at 0 with its dirty flag false, whatever the setter or
				// the parent step left there.
				pair.setMATED_PAIR_INST_ID(0);
				pair.dirtyMATED_PAIR_INST_ID = false;
			}
		}
	}
}
