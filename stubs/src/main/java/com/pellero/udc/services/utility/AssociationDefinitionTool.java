/* Stand-in for the inventory server's API: reads association definitions (getForExport is found by its marker). */
package com.pellero.udc.services.utility;

import com.pellero.annotations.GetterMarker;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionVO;

public class AssociationDefinitionTool {

    AssociationDefinitionTool() {
    }

    /** The definition with everything an export needs. */
    @GetterMarker
    public AssociationDefinitionVO getForExport(AssociationDefinitionKey key, Context context) throws ToolException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
