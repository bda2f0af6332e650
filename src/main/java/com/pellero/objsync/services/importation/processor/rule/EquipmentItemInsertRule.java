/*
 * Prepares an equipment item for insertion. After the inherited preparation, a depth or
 * distance-to-base that is NaN has its dirty flag cleared. Each point code gets its instance id
 * set to 0 and its value and order flags forced true.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PointCodeItem;
import com.pellero.middle.transport.XngObject;

public class EquipmentItemInsertRule extends GeneralInsertRule
{
	/**
	 * private Singleton.
	 */
	private static EquipmentItemInsertRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static EquipmentItemInsertRule getInstance()
	{
		return ourInstance;
	}

	private EquipmentItemInsertRule()
	{
	}

	static
	{
		ourInstance = new EquipmentItemInsertRule();
	}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		super.prepareForInsert(dataObject, session);

		EquipmentItem item = (EquipmentItem)dataObject;

		// NaN never equals itself under ==, so Double.isNaN is used; a numeric depth such as 2.5
		// keeps whatever flag it already had.
		if (Double.isNaN(item.getDIM_DEPTH()))
		{
			item.dirtyDIM_DEPTH = false;
		}

		if (Double.isNaN(item.getDIM_DIST_TO_BASE()))
		{
			item.dirtyDIM_DIST_TO_BASE = false;
		}

		PointCodeItem[] pointCodes = item.getPointCodes();
		if (pointCodes != null)
		{
			for (int i = 0; i < pointCodes.length; i++)
			{
				PointCodeItem pc = pointCodes[i];
				pc.setPOINT_CODE_INST_ID(0);
				pc.dirtyVALUE = true;
				pc.dirtyREL_ORDER = true;
			}
		}
	}
}
