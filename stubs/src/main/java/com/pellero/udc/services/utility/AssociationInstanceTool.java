/* Stand-in for the inventory server's API: reads association instances (get is found by its marker). */
package com.pellero.udc.services.utility;

import com.pellero.annotations.GetterMarker;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.UDCInstanceKey;

public class AssociationInstanceTool {

    AssociationInstanceTool() {
    }

    @GetterMarker
    public AssociationInstanceVO get(AssociationInstanceKey key, Context context) throws ToolException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    /** The associations the instance takes part in. */
    public AssociationInstanceVO[] getParticipatingAssociations(UDCInstanceKey key, Context context) throws ToolException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
