package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.AZPairItem;
import com.pellero.middle.transport.XngObject;

/**
 * Wrapper class for publishing an AZPair between two WiredPortWrapper objects
 */
public class AZPairWrapper extends AZPairItem implements XngObject 
{
    
    private static final long serialVersionUID = 20090401L;

    
    /**
     * Private no-argument constructor; leaves both sides unset.
     */
    @SuppressWarnings("unused")
    private AZPairWrapper()
    {
        
    }
    
    /**
     * Use this constructor in practice
     * @param aSide
     * @param zSide
     */
    public AZPairWrapper(WiredPortWrapper aSide,WiredPortWrapper zSide)
    {
        super(aSide,zSide);
    }

    /**
     * Convenience method for getting A-Side.
     */
    public WiredPortWrapper getASideWrapper()
    {
        // The cast holds only when this side was passed in as a WiredPortWrapper; any other
        // AZPairItem side fails with ClassCastException.
        return (WiredPortWrapper)getASide();
    }
    
    /**
     * Convenience method for getting Z-Side
     */
    public WiredPortWrapper getZSideWrapper()
    {
        return (WiredPortWrapper)getZSide();
    }
}
