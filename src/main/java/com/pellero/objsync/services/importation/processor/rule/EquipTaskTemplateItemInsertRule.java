/*
 * Prepares an equipment task template for insertion. After the inherited preparation, a template
 * whose class is "C" has its card type nulled and that flag cleared. Every value-map entry has its
 * column-name and value flags forced true.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.middle.worxng.transport.TaskTemplateValueMapItem;

public class EquipTaskTemplateItemInsertRule extends GeneralInsertRule
{
	/**
	 * private Singleton.
	 */
	private static EquipTaskTemplateItemInsertRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static EquipTaskTemplateItemInsertRule getInstance()
	{
		return ourInstance;
	}

	private EquipTaskTemplateItemInsertRule()
	{
	}

	static
	{
		ourInstance = new EquipTaskTemplateItemInsertRule();
	}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		super.prepareForInsert(dataObject, session);

		EquipTaskTemplateItem taskTpltItem = (EquipTaskTemplateItem)dataObject;

		// Calling equals on the literal avoids a null pointer when the class is null; any other
		// value, or null, keeps its card type.
		if ("C".equals(taskTpltItem.getCLASS()))
		{
			taskTpltItem.setCARD_TYPE(null);
			taskTpltItem.dirtyCARD_TYPE = false;
		}

		TaskTemplateValueMapItem[] values = taskTpltItem.getValues();
		// Both flags are marked on every entry even when the values did not change; a null or
		// empty array is skipped.
		if (values != null && values.length > 0)
		{
			for (int i = 0; i < values.length; i++)
			{
				values[i].dirtyCOLUMN_NAME = true;
				values[i].dirtyVALUE = true;
			}
		}
	}
}
