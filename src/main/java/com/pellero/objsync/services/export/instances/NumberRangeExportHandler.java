/*
 * Exports a number range together with its allocated numbers, using two remote session beans. The
 * range item is read by instance id, and its allocated-number list is then fetched using the range
 * item's own id. Each entry in that list is read again through the AllocatedNumber bean before the
 * results are stored on a wrapper. Any failure is logged and rethrown as an ExportException with
 * error id 0 and no localized message.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.session.AllocatedNumber;
import com.pellero.middle.rm.session.AllocatedNumberHome;
import com.pellero.middle.rm.session.NumberRange;
import com.pellero.middle.rm.session.NumberRangeHome;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.util.ArrayList;

public class NumberRangeExportHandler implements ExportHandler {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(NumberRangeExportHandler.class);

    public NumberRangeExportHandler() {
    }

    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
        ServiceLocator serviceLocator = XNGServiceLocator.getInstance();
        // Both home lookups run outside the try block, so anything they throw propagates without
        // being wrapped.
        NumberRangeHome rangeHome = (NumberRangeHome)serviceLocator.lookUpRemoteHome(NumberRangeHome.class);
        AllocatedNumberHome allocatedNumberHome = (AllocatedNumberHome)serviceLocator.lookUpRemoteHome(AllocatedNumberHome.class);

        try {
            NumberRange numberRangeBean = rangeHome.create();
            XngInstanceKey rangeKey = (XngInstanceKey)dataKey;
            ClientSession clientSession = connection.getClientSession();
            RmNumberRangeItem rangeItem = numberRangeBean.getItem(clientSession, rangeKey.getInstId());
            // The allocated numbers are requested with the id taken from the loaded item rather
            // than the id from the key.
            RmAllocatedNumberItem[] allocatedNumbers = numberRangeBean.getAllocatedNumbers(clientSession, rangeItem.getNUMBER_RANGE_INST_ID());
            RmNumberRangeItemWrapper wrapper = new RmNumberRangeItemWrapper(rangeItem);
            RmAllocatedNumberItem allocatedNumber;
            RmAllocatedNumberItem readItem;
            // When the list is null or empty, no AllocatedNumber bean is created and setNumbers is
            // never called, so the wrapper keeps whatever numbers it was built with.
            if (allocatedNumbers != null && allocatedNumbers.length > 0) {
                AllocatedNumber allocatedNumberBean = allocatedNumberHome.create();
                ArrayList<RmAllocatedNumberItem> allocatedNumberList = new ArrayList<>();
                RmAllocatedNumberItem[] numberArray = allocatedNumbers;
                int numberCount = allocatedNumbers.length;

                // Re-read each allocated number to get its full item
                for(int index = 0; index < numberCount; ++index) {
                    allocatedNumber = numberArray[index];
                    // The result list matches allocatedNumbers in order and length, so three
                    // allocated entries give three reread items. A single failed read aborts the
                    // whole export.
                    readItem = allocatedNumberBean.getItem(clientSession, allocatedNumber.getALLOCATED_NUMBER_INST_ID());
                    allocatedNumberList.add(readItem);
                }

                // The presized array means toArray fills and returns it with exactly numberCount
                // entries.
                wrapper.setNumbers((RmAllocatedNumberItem[])allocatedNumberList.toArray(new RmAllocatedNumberItem[allocatedNumberList.size()]));
            }

            return wrapper;
        } catch (Exception e) {
            log.error("Error getting the Number Range Item", e);
            // Any exception, checked or not, is wrapped with error id 0 after being logged.
            throw new ExportException(e, 0L);
        }
    }
}
