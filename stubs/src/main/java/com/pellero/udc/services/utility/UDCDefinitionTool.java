/* Stand-in for the inventory server's API: reads UDC definitions (getForExport is found by its marker). */
package com.pellero.udc.services.utility;

import com.pellero.annotations.GetterMarker;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionVO;

public class UDCDefinitionTool {

    UDCDefinitionTool() {
    }

    public UDCDefinitionVO get(UDCDefinitionKey key, Context context) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    /** The definition with everything an export needs. */
    @GetterMarker
    public UDCDefinitionVO getForExport(UDCDefinitionKey key, Context context) throws ToolException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
