package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationDefinitionVO;
import com.pellero.udc.services.RoleDefinitionVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCDefinitionVO;
import com.pellero.udc.services.delegate.AssociationDefinitionDelegate;
import com.pellero.udc.services.delegate.DelegateException;
import com.pellero.udc.services.delegate.DelegateFactory;

import javax.ejb.EJBObject;

/**
 * Insert and update rule for association definitions. The association itself (the X part) and its
 * association object definition (the O part) are prepared together, and the O part is handed to
 * UDCDefinitionRule.
 */
public class AssociationDefinitionRule implements InsertRule, UpdateRule
{

	/**
	 * private Singleton.
	 */
	private static AssociationDefinitionRule ourInstance = new AssociationDefinitionRule();

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static AssociationDefinitionRule getInstance()
	{
		return ourInstance;
	}

	/**
	 * Looked up once when the singleton is built and shared by every later call.
	 */
	private final UDCDefinitionRule udcDefRule;

	/**
	 * Creates a new instance of AssociationDefinitionRule.
	 */
	private AssociationDefinitionRule()
	{
		this.udcDefRule = UDCDefinitionRule.getInstance();
	}

	/**
	 * Arrange an AssociationDefinitionVO for insert and it's child UDCDefinitionVO.
	 *
	 * @param dataObject The XngObject to prepare.
	 * @param session The current ClientSession.
	 *
	 * @see com.pellero.objsync.services.importation.processor.rule.InsertRule#prepareForInsert(com.pellero.middle.transport.XngObject, com.pellero.middle.session.ClientSession)
	 */
	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		// dataObject should be of the concrete type AssociationDefinitionVO
		AssociationDefinitionVO defVO = (AssociationDefinitionVO)dataObject;

		// dataObject must be both an AssociationDefinitionVO and an
		// AssociationDefinitionTransferObject, or one of the casts throws ClassCastException. The
		// NULL key keeps the source key from going along with the insert.
		defVO.setID(AssociationDefinitionKey.NULL);
		// Now we will insert the O part
		AssociationDefinitionTransferObject defTO = (AssociationDefinitionTransferObject)dataObject;
		UDCDefinitionVO associationObjectDef = (UDCDefinitionVO)defTO.getAssociationObjectDef();
		// The O part is prepared for insert in the same pass, with the same session.
		this.udcDefRule.prepareForInsert(associationObjectDef, session);
	}

	public void prepareForUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject bean) throws WarningImportException {
		// existingKey must be an XngDefinitionKey. Only its object type id is used, to build the
		// association definition key.
		AssociationDefinitionTransferObject currentAssocDef = (AssociationDefinitionTransferObject)dataObject;

		// Create a key from the object type id of the existing definition key
		AssociationDefinitionKey existingAssocDefKey = new AssociationDefinitionKey(((XngDefinitionKey)existingKey).getObjectTypeId());

		DelegateFactory delegateFactory = new DelegateFactory(session);
		AssociationDefinitionDelegate assocDefDelegate = delegateFactory.createAssociationDefinitionDelegate();

		try {
			assocDefDelegate.init();

			// The stored definition supplies the keys and the roles that are copied onto the
			// incoming one.
			AssociationDefinitionVO existingDefVO = (AssociationDefinitionVO)assocDefDelegate.get(existingAssocDefKey);

			// First update the X part
			currentAssocDef.setID(existingAssocDefKey);


			// Now the O part
			UDCDefinitionTransferObject existingAssocObjDef = (UDCDefinitionTransferObject)existingDefVO.getAssociationObjectDef();

			//Get the key so we can set the UID
			UDCDefinitionKey existingAssocObjDefKey = (UDCDefinitionKey)existingAssocObjDef.getID();


			// The incoming O part takes the stored O part's key before the UDC rule runs. The
			// stored O part's XngKey is passed to that rule as its existing key.
			UDCDefinitionVO currentAssocObj = (UDCDefinitionVO)currentAssocDef.getAssociationObjectDef();
			currentAssocObj.setID(existingAssocObjDefKey);
			this.udcDefRule.prepareForUpdate(currentAssocObj, existingAssocObjDef.getXngKey(), session, bean);

			// Now we need to get the roleDefs from the existing object
			RoleDefinitionVO existingLeftRole = existingDefVO.getLeftRoleDefinitionVO();
			RoleDefinitionVO existingRightRole = existingDefVO.getRightRoleDefinitionVO();

			// Roles come from the stored definition, not from the import, so an update keeps the
			// existing left and right role definitions.
			currentAssocDef.setRoles(existingLeftRole, existingRightRole);

		} catch (DelegateException e) {
			// Wrapped unchecked because the method declares only WarningImportException.
			throw new RuntimeException(e);
		}
	}

	public void prepareForUndoUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject bean) throws WarningImportException {
		// Mirrors prepareForUpdate, delegating to the undo variant of the UDC definition rule
		AssociationDefinitionTransferObject targetAssocDef = (AssociationDefinitionTransferObject)dataObject;

		// Create a key from the object type id of the existing definition key
		XngDefinitionKey definitionKey = (XngDefinitionKey)existingKey;
		AssociationDefinitionKey existingAssocDefKey = new AssociationDefinitionKey(definitionKey.getObjectTypeId());

		DelegateFactory delegateFactory = new DelegateFactory(session);
		AssociationDefinitionDelegate assocDefDelegate = delegateFactory.createAssociationDefinitionDelegate();

		try {
			assocDefDelegate.init();

			AssociationDefinitionVO existingDefVO = (AssociationDefinitionVO)assocDefDelegate.get(existingAssocDefKey);

			// First update the X part
			targetAssocDef.setID(existingAssocDefKey);


			// Now the O part
			UDCDefinitionTransferObject existingAssocObjDef = (UDCDefinitionTransferObject)existingDefVO.getAssociationObjectDef();

			//Get the key so we can set the UID
			UDCDefinitionKey existingAssocObjDefKey = (UDCDefinitionKey)existingAssocObjDef.getID();


			UDCDefinitionVO targetAssocObj = (UDCDefinitionVO)targetAssocDef.getAssociationObjectDef();
			targetAssocObj.setID(existingAssocObjDefKey);
			this.udcDefRule.prepareForUndoUpdate(targetAssocObj, existingAssocObjDef.getXngKey(), session, bean);

			// Now we need to get the roleDefs from the existing object
			RoleDefinitionVO existingLeftRole = existingDefVO.getLeftRoleDefinitionVO();
			RoleDefinitionVO existingRightRole = existingDefVO.getRightRoleDefinitionVO();

			// As on update, the stored roles replace whatever roles the target object carried.
			targetAssocDef.setRoles(existingLeftRole, existingRightRole);

		} catch (DelegateException e) {
			throw new RuntimeException(e);
		}
	}

}
