package com.pellero.objsync.data.metadata;

/**
 * This class defines the "engineering rules" for the port template wrapper.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations,
 * all of which are inherited from the port template rules.
 * <p>
 * A wrapped port template is identified by a combination of the port template's name and the
 * card template's name of the card which parents this port.
 */
public class PortTemplateWrapperMetadata extends PortTemplateItemMetadata {
    
    
}
