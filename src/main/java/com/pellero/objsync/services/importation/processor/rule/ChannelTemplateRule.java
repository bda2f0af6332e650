/*
 * Prepares a channel template for insertion by running the inherited preparation on the template
 * and then on every member. Afterwards each member's two id fields are set to 0 and their dirty
 * flags cleared. The ids are reset after the member's own preparation, so that step cannot leave
 * them set.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.ChannelTemplateMember;
import com.pellero.middle.transport.XngObject;

public class ChannelTemplateRule extends GeneralInsertRule
{
	/**
	 * private Singleton.
	 */
	private static ChannelTemplateRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static ChannelTemplateRule getInstance()
	{
		return ourInstance;
	}

	static
	{
		ourInstance = new ChannelTemplateRule();
	}

	/**
	 * Creates a new instance of ChannelTemplateRule.
	 */
	private ChannelTemplateRule()
	{
	}

    @Override
	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		super.prepareForInsert(dataObject, session);

		ChannelTemplateItem item = (ChannelTemplateItem)dataObject;

		ChannelTemplateMember[] members = item.getMembers();
		// With a null members array, only the template is prepared.
		if (members != null)
		{
			for (int i = 0; i < members.length; i++)
			{
				ChannelTemplateMember member = members[i];

				super.prepareForInsert(member, session);

				// Both the template-instance id and the member-instance id end at 0 with their
				// flags false.
				member.setCHAN_TPLT_INST_ID(0);
				member.dirtyCHAN_TPLT_INST_ID = false;

				member.setCHAN_TPLT_MEMBER_INST_ID(0);
				member.dirtyCHAN_TPLT_MEMBER_INST_ID = false;
			}
		}
	}
}
