package com.pellero.objsync.data.metadata;

/**
 * This class defines the rules for a wrapper object of a Port, used to reference other ports
 * such as parent or wired ports.  All rules are inherited from the port item rules.
 * <p>
 * A wrapped port is identified by a combination of the port's name, the card names of the cards
 * which parent this port, the shelf name for the shelf that parents the card and the site name
 * for the site that shelf resides upon.
 */
public class PortWrapperMetadata extends PortItemMetadata {
    
}
