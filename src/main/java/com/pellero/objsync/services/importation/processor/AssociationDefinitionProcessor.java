/*
 * Adds a preparation step to undo-update for association definitions. It looks up the key of the
 * stored object and lets AssociationDefinitionRule prepare the old data against that key. Only
 * then does it hand off to the inherited undo update.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.processor.rule.AssociationDefinitionRule;

import java.util.List;

import javax.ejb.EJBObject;

public class AssociationDefinitionProcessor
	extends MetaDataImportProcessor
{


	@Override
	public List<XngImportObject> performUndoUpdate( ClientSession session, XngObject oldDataObject,
		EJBObject bean )
		throws Exception
	{
		// the rule is prepared before the superclass performs the undo update
		XngKey existingKey = getXngKey( session, oldDataObject, bean );
		// This runs before the superclass call, so the old object is already prepared when the
		// inherited undo logic reads it.
		AssociationDefinitionRule.getInstance().prepareForUndoUpdate(
			oldDataObject, existingKey, session, bean );
		return super.performUndoUpdate( session, oldDataObject, bean );
	}
}
