/*
 * Prepares an equipment template for insertion: after the inherited preparation, each point code
 * has its instance id set to 0 and its value and relative-order dirty flags set true, and a null
 * point-code array is skipped.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.PointCodeItem;
import com.pellero.middle.transport.XngObject;

public class EquipmentTemplateItemInsertRule extends GeneralInsertRule
{
	/**
	 * private Singleton.
	 */
	private static EquipmentTemplateItemInsertRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static EquipmentTemplateItemInsertRule getInstance()
	{
		return ourInstance;
	}

	private EquipmentTemplateItemInsertRule()
	{
	}

	static
	{
		ourInstance = new EquipmentTemplateItemInsertRule();
	}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		super.prepareForInsert(dataObject, session);

		EquipmentTemplateItem item = (EquipmentTemplateItem)dataObject;

		PointCodeItem[] pointCodes = item.getPointCodes();
		if (pointCodes != null)
		{
			for (int i = 0; i < pointCodes.length; i++)
			{
				PointCodeItem pc = pointCodes[i];
				// Only the id's value changes here and its dirty flag is left as it was, while
				// VALUE and REL_ORDER are marked dirty even when unchanged.
				pc.setPOINT_CODE_INST_ID(0);
				pc.dirtyVALUE = true;
				pc.dirtyREL_ORDER = true;
			}
		}
	}
}
