/*
 * Adjusts the generic metadata import for segments. On insert, an A or Z linked-segment reference
 * whose instance id is 0 is nulled and unmarked before the parent insert runs. On delete, the
 * parent delete runs first, and a deleted-segment record must then exist for the segment's
 * instance id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SegmentBusiness;
import com.pellero.middle.transport.DelSegmentItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;

import javax.ejb.EJBObject;

import org.apache.commons.lang.Validate;

public class SegmentProcessor extends MetaDataImportProcessor
{
    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
    throws Exception
    {
        // The inherited delete must run first; the check below only inspects its outcome.
        super.performDelete(session, dataObjectKey, dataObject);

        XngInstanceKey segmentKey = (XngInstanceKey)dataObjectKey;
        SegmentBusiness segmentBean = (SegmentBusiness)getBean();
        DelSegmentItem delSegment = segmentBean.getDeletedItem(session, segmentKey.getInstId());
        // Validate.isTrue throws IllegalArgumentException with this message when no
        // deleted-segment record is found for the instance id.
        Validate.isTrue(delSegment != null, "Segment was deleted using BusinessObjectInterface");
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
    throws WarningImportException
    {
        SegmentItem segment = (SegmentItem)dataObject;
        // A linked id of 0 is treated as no link. Nulling the reference and clearing its dirty
        // flag keeps it out of the insert. A non-zero id leaves the reference untouched.
        if (segment.A_LINKED_SEG_INST_ID == 0)
        {
            segment.setA_LINKED_SEGMENT(null);
            segment.dirtyA_LINKED_SEGMENT = false;
        }
        if (segment.Z_LINKED_SEG_INST_ID == 0)
        {
            segment.setZ_LINKED_SEGMENT(null);
            segment.dirtyZ_LINKED_SEGMENT = false;
        }
        return super.executeInsert(session, dataObject, bean, runId);
    }
}
