/* Stand-in for the inventory server's API: reads UDC instances and their attachments. */
package com.pellero.udc.services.utility;

import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceVO;

public class UDCInstanceTool {

    UDCInstanceTool() {
    }

    public UDCInstanceVO get(UDCInstanceKey key, Context context) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    public AttachmentListItem[] getAttachments(UDCInstanceKey key, Context context) throws ToolException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
