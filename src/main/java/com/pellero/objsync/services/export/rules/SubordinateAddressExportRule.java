/*
 * Decides whether a range or sub range has IP addresses under it, and lists those addresses as
 * keys to export alongside it. applyRule only answers true for hierarchical exports whose source
 * key is an instance key of general type 218 or 219, and only when a count of matching
 * IP_ADDRESS_INST rows is above zero. runRule builds the same filter as a select, reads each row
 * into an AddressDetails, drops rows whose ASSIGNED_TYPE is "E", and turns each remaining
 * ADDRESS_INST_ID into a key through an AddressItem. runRule casts the key without checking it, so
 * it relies on applyRule having accepted the object first.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.ipexng.helper.jdbc.generated.IpAddressInstJDBC;
import com.pellero.ipexng.transport.AddressItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.FillableObject;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This object sync rule fetches the addresses belonging to a range or sub range.
 */
public class SubordinateAddressExportRule implements ExportRule {

    /**
     * Used only to log database failures before they are rethrown as RuleException.
     */
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SubordinateAddressExportRule.class);

    /**
     * Eagerly built singleton; the constructor is private, so getInstance is the only way to reach
     * the rule.
     */
    private static  SubordinateAddressExportRule ourInstance = new SubordinateAddressExportRule();

    public static SubordinateAddressExportRule getInstance() {
        return ourInstance;
    }

    private SubordinateAddressExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Non-hierarchical exports never pull in subordinate addresses, so this returns before any
        // key lookup or database call.
        if (!options.isHierarchical()) {
            return false;
        }
        boolean applyRule = false;
        // The cast assumes every source object implements XngKeyProvider; any other object ends in
        // a ClassCastException.
        XngKey itemXngKey = ((XngKeyProvider) sourceXngObject).getXngKey();
        // Only instance keys carry an inst id to filter on; any other key kind leaves applyRule
        // false.
        if (itemXngKey instanceof XngInstanceKey) {
            XngInstanceKey instKey = (XngInstanceKey)itemXngKey;

            int objectTypeId = instKey.getGeneralObjectTypeId();
            // Stays null for every type other than 218 or 219, which skips the count. For a range
            // with inst id 7 it becomes "REG_RANGE_INST_ID = 7 and SUB_RANGE_INST_ID is null", so
            // addresses that sit in a sub range are left out.
            String where = null;

            // 218: range, 219: sub range
            if(objectTypeId == 218){
                where = "REG_RANGE_INST_ID = "+instKey.getInstId()+" and SUB_RANGE_INST_ID is null";
            }
            if(objectTypeId == 219){
                where = "SUB_RANGE_INST_ID = "+instKey.getInstId();
            }
            if(where != null){
                try {
                    // A count of zero gives false, so an empty range or sub range never reaches
                    // runRule.
                    applyRule = IpAddressInstJDBC.countWhere(connectionJDBC.getConnection(), where) > 0;
                } catch (SQLException e) {
                    log.error("There was an error counting the number of addresses", e);
                    throw new RuleException(e);
                }
            }
        }

        return applyRule;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keyList = new ArrayList<XngKey>();
        // This cast sits outside the try, so a non-instance key throws an unwrapped
        // ClassCastException rather than a RuleException.
        XngInstanceKey itemXngKey = (XngInstanceKey) ((XngKeyProvider) sourceDataObject).getXngKey();
        try {
            int objectTypeId = itemXngKey.getGeneralObjectTypeId();
            // These filters repeat the ones in applyRule; if one side changes without the other,
            // applyRule can report addresses that runRule never returns.
            String sql = null;
            if (objectTypeId == 218) {
                sql = "select ADDRESS_INST_ID, ASSIGNED_TYPE from IP_ADDRESS_INST where REG_RANGE_INST_ID = "+itemXngKey.getInstId()+" and SUB_RANGE_INST_ID is null";
            }
            if (objectTypeId == 219) {
                sql = "select ADDRESS_INST_ID, ASSIGNED_TYPE from IP_ADDRESS_INST where SUB_RANGE_INST_ID = "+itemXngKey.getInstId();
            }
            if (sql != null) {
                // doArrayQuery yields one AddressDetails per row, filled by fillFromRs, which
                // reads columns by position, so the select must keep ADDRESS_INST_ID first and
                // ASSIGNED_TYPE second.
                AddressDetails[] addressDetails = (AddressDetails[]) UtilityHelperJDBC.doArrayQuery(connection.getConnection(), sql, null, AddressDetails.class);
                if (addressDetails != null) {
                    // A single AddressItem is reused, and only its ADDRESS_INST_ID changes before
                    // each getXngKey call.
                    AddressItem blank = new AddressItem();
                    for (AddressDetails addressDetail : addressDetails) {
                        // Only rows whose type is exactly "E" are skipped; null and every other
                        // value are kept. Rows (5, null), (6, "E") and (7, "S") give keys for 5
                        // and 7.
                        if (addressDetail.ASSIGNED_TYPE == null || !addressDetail.ASSIGNED_TYPE.equals("E")) {
                            blank.setADDRESS_INST_ID(addressDetail.ADDRESS_INST_ID);
                            keyList.add(blank.getXngKey());
                        }
                    }
                }
            }
            // Gives an empty array when the type matched neither filter or the query returned
            // nothing.
            return keyList.toArray(new XngKey[keyList.size()]);
        } catch (Exception e) {
            // Any failure in the lookup, not just SQL errors, is logged and wrapped.
            log.error("There was an error looking up subordinate addresses", e);
            throw new RuleException(e);
        }
    }

    /**
     * Row holder for the select above; fillFromRs writes its public fields.
     */
    public static class AddressDetails implements FillableObject {


        public long ADDRESS_INST_ID = 0;

        public String ASSIGNED_TYPE = null;

        public void fillFromRs(ResultSet rs) {
            try {
                ADDRESS_INST_ID = rs.getLong(1);
                ASSIGNED_TYPE = rs.getString(2);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
