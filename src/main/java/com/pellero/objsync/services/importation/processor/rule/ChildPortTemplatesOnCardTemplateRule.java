/*
 * Prepares a port-template wrapper for insertion. After the inherited preparation, its parent-port
 * fields are blanked: the channel and instance id go to 0, and the port name and channel name go
 * to null.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortTemplateWrapper;

/**
 * Insert Rule for PortTemplateWrapper objects.
 *
 */

public class ChildPortTemplatesOnCardTemplateRule extends GeneralInsertRule
{
	/**
	 * private Singleton.
	 */
	private static ChildPortTemplatesOnCardTemplateRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static ChildPortTemplatesOnCardTemplateRule getInstance()
	{
		return ourInstance;
	}

	static
	{
		ourInstance = new ChildPortTemplatesOnCardTemplateRule();
	}

	/**
	 * Creates a new instance of ChildPortTemplatesOnCardTemplateRule.
	 */
	private ChildPortTemplatesOnCardTemplateRule()
	{
	}

    @Override
    public void prepareForInsert(final XngObject dataObject,
                                 final ClientSession session)
            throws ProcessorRuleException
    {
        // The parent preparation runs first, so the resets below are the final values for these
        // fields.
        super.prepareForInsert(dataObject, session);

        PortTemplateWrapper portWrapper = (PortTemplateWrapper)dataObject;

        // The parent channel and parent instance id are zeroed and their dirty flags cleared, so
        // each zero ends with its flag false.
        portWrapper.setPARENT_PORT_CHAN(0);
        portWrapper.dirtyPARENT_PORT_CHAN = false;

        portWrapper.setPARENT_PORT_INST_ID(0);
        portWrapper.dirtyPARENT_PORT_INST_ID = false;

        portWrapper.setPARENT_PORT_NAME(null);

        // The parent channel name is nulled and its dirty flag cleared in the same way.
        portWrapper.setPARENT_PORT_CHAN_NAME(null);
        portWrapper.dirtyPARENT_PORT_CHAN_NAME = false;
    }
}
