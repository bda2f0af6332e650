/*
 * Builds a pre-dependency that links one attachment, found by its name, to an ID found through
 * that attachment's locator. When the ID arrives, it is written onto the attachment of the same
 * name in the owning object's attachment list. A located ID of zero is reported as an error
 * instead of being written.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.AttachmentProvider;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

/**
 * Pre dependency used on attachments in order to set the located instId on
 * the matching attachment item.
 */
public class AttachmentItemDependency extends AbstractPreDependency {
	/**
	 * Locator built from the attachment given to the constructor; it is the only locator this
	 * dependency reports.
	 */
	private IDLocator idLocator;
	private String attachmentName;
	
	private static final LoggerFactory.Logger log = LoggerFactory
			.getLogger(AttachmentItemDependency.class);

	/**
	 * Constructor
	 * 
	 * @param attachment
	 * @throws LocatorException
	 */
	public AttachmentItemDependency(ImportObject attachment)
			throws LocatorException {
		super(DependencyType.ID);
		this.idLocator = IDLocatorFactory.getInstance().getIDLocator(
				attachment);
		// Kept for matching in setValueOnDataObject; the cast requires the import object to carry
		// an AttachmentListItem.
		this.attachmentName = ((AttachmentListItem)attachment.getDataObject()).getName();
	}

	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.dependency.AbstractPreDependency#getIDLocators()
	 */
	@Override
	public IDLocator[] getIDLocators() {
		return new IDLocator[] { idLocator };
	}

	/**
	 * Overrides base defined method to set the same instId value to the
	 * corresponding attachment item.
	 * 
	 * @throws DependencyException
	 */
	@Override
	public void setValueOnDataObject(ImportObject dataObject, int instId)
			throws DependencyException {
		// The target must carry an AttachmentProvider. The scan stops at the first attachment
		// whose name equals attachmentName, so only the first of duplicate names gets the ID, and
		// with no match nothing changes.
		AttachmentProvider provider = (AttachmentProvider) dataObject.getDataObject();
		AttachmentListItem[] attachments = provider.getAttachments();
		for (int i = 0; i < attachments.length; i++) {
			AttachmentListItem attachment = attachments[i];
			if(attachmentName.equals(attachment.getName())) {
				// Zero means the attachment was not located, so the error is logged and thrown
				// rather than writing zero.
				if (instId == 0) {
					String objectClassName = ExceptionToolBox
							.getClassName(dataObject);
					String[] substitutions = new String[] {
							objectClassName,
							"Attachment not found",
							attachmentName };
					String errorMessage = ExceptionToolBox
							.getLocalizedErrorMessage(
									-281380485922761L,
									substitutions, dataObject.getLocale());
					DependencyException exception = new DependencyException(
							errorMessage,
							-281380485922761L);
					log.warn(errorMessage);
					throw exception;
				}
				attachment.setInstId(instId);
				break;
			}
		}
	}
}
