/* Stand-in for the inventory server's API: UDC instance as moved between systems (fields id, name and definitionName are read by name). */
package com.pellero.udc.services;

import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.AttachmentProvider;

public class UDCInstanceTransferObject extends UDCInstanceVO implements AttachmentProvider {

    private static final long serialVersionUID = 1L;

    private boolean template;
    private AttachmentListItem[] attachments = new AttachmentListItem[0];
    private AssociationInstanceVO[] associationValueObjects = new AssociationInstanceVO[0];
    private int pathInstId;
    private int nextPathInstId;

    public UDCInstanceTransferObject() {
    }

    /** Copies the fields of another instance (the arrays and keys are shared, not cloned). */
    public UDCInstanceTransferObject(UDCInstanceTransferObject original) {
        super(original);
        this.template = original.template;
        this.attachments = original.attachments;
        this.associationValueObjects = original.associationValueObjects;
        this.pathInstId = original.pathInstId;
        this.nextPathInstId = original.nextPathInstId;
    }

    /** Whether the instance is a template rather than a plain instance. */
    public boolean isTemplate() {
        return template;
    }

    public AttachmentListItem[] getAttachments() {
        return attachments;
    }

    public void setAttachments(AttachmentListItem[] attachments) {
        this.attachments = attachments;
    }

    /** The associations the instance takes part in. */
    public AssociationInstanceVO[] getAssociationValueObjects() {
        return associationValueObjects;
    }

    public void setAssociationValueObjects(AssociationInstanceVO[] associationValueObjects) {
        this.associationValueObjects = associationValueObjects;
    }

    public void setPathInstId(int pathInstId) {
        this.pathInstId = pathInstId;
    }

    public void setNextPathInstId(int nextPathInstId) {
        this.nextPathInstId = nextPathInstId;
    }
}
