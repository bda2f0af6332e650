/*
 * Groups the A/Z port pairs found on one piece of equipment with its instance id, name and site
 * name, as one XngObject for publishing. All values are set once in the constructor and only read
 * afterwards.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.util.List;

public class AZPairWrapperSet implements XngObject 
{

    private static final long serialVersionUID = 20090401L;

    /**
     * @unused
     */
    @SuppressWarnings("unused")
    private AZPairWrapperSet()
    {
        super();
    }
    
    /**
     * Stores the given list reference as is, and getWrappers hands back that same list.
     */
    public AZPairWrapperSet(int equipInstId,String equipName,String siteName,List<AZPairWrapper> wrappers)
    {
        super();
        this.equipInstId = equipInstId;
        this.equipName = equipName;
        this.siteName = siteName;
        this.wrappers = wrappers;
    }
    
    private int equipInstId;
    private List<AZPairWrapper> wrappers;
    private String equipName;
    private String siteName;

    public int getEquipInstId()
    {
        return this.equipInstId;
        
    }

    public List<AZPairWrapper> getWrappers() {
        return wrappers;
    }
    
    public String getEquipName()
    {
        return this.equipName;
    }

    public String getSiteName()
    {
        return this.siteName;
    }

}
