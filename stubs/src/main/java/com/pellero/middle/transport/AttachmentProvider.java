/* Stand-in for the inventory server's API: an object that carries attachments. */
package com.pellero.middle.transport;

public interface AttachmentProvider {

    AttachmentListItem[] getAttachments();
}
