package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.middle.transport.DbLong;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class retrieves all instance keys for allocated numbers within a range.
 */
public class AllocatedNumbersExportRule implements ExportRule {

   /**
    * The one and only instance of AllocatedNumbersExportRule.
    */
   private static AllocatedNumbersExportRule ourInstance = new AllocatedNumbersExportRule();

   /**
    * Get the one and only instance of AllocatedNumbersExportRule.
    * 
    * @return The one and only instance of AllocatedNumbersExportRule.
    */
   public static AllocatedNumbersExportRule getInstance() {
      return ourInstance;
   }

   /**
    * Private constructor.
    */
   private AllocatedNumbersExportRule() {
      // Empty constructor.
   }

   /**
    * Only ranges that carry at least one allocated number qualify, so runRule never sees a null or
    * empty array.
    */
   public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
      boolean applyRule = false;
      if (sourceXngObject instanceof RmNumberRangeItemWrapper) {
         RmNumberRangeItemWrapper item = (RmNumberRangeItemWrapper) sourceXngObject;
         RmAllocatedNumberItem[] numbers = item.getNumbers();
         applyRule = ((numbers != null) && (numbers.length > 0));
      }
      return applyRule;
   }

   /**
    * Each allocated number first goes through the full rule set at the same depth. Its related
    * number assignments are then cut down in place to those it is the parent of. With the
    * hierarchical option, it also adds the key of each child range other than the one being
    * exported.
    */
   public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
      RmNumberRangeItemWrapper item = (RmNumberRangeItemWrapper) sourceDataObject;
      RmAllocatedNumberItem[] numbers = item.getNumbers();
      List<XngKey> keys = new ArrayList<XngKey>();
      for (RmAllocatedNumberItem number : numbers) {
         List<XngKey> ruleKeys = ExportRuleFactory.runRules(number, connection, options, depth);
         keys.addAll(ruleKeys);

         // Get the range ID to which this allocated number is related to.
         String sql = "select NUMBER_RANGE_INST_ID from RM_ALLOCATED_NUMBERS where ALLOCATED_NUMBER_INST_ID = ?";

         // Narrow down the related number assignment relationships to
         // prevent removing records for a different range that might be
         // related to the allocated number.
         //
         // This section removes the related number assignments that
         // refer to other parent ranges than the range being processed.
         ArrayList<RmRelatedNumberAssignmentItem> relationshipList = new ArrayList<RmRelatedNumberAssignmentItem>();
         RmRelatedNumberAssignmentItem[] relationships = number.getRelatedNumberAssignments();
         for (RmRelatedNumberAssignmentItem relationship : relationships) {
            // Assignments where this number is only the child are dropped from the exported
            // object, not just skipped here.
            if (relationship.getPAR_ALLOCATED_NUMBER_INST_ID() == number.getInstId()) {
               relationshipList.add(relationship);

               // A child in the range being processed is already part of this export, so no extra
               // range key is needed.
               if (!relationship.getCHILD_RANGE().equals(item.getRANGE_NAME()) && options.isHierarchical()) {
                  Long childRangeId;
                  try {
                     childRangeId = (Long) UtilityHelperJDBC.doSingleQuery(connection.getConnection(), sql, relationship.getCHLD_ALLOCATED_NUMBER_INST_ID(), DbLong.class);
                  }
                  catch (SQLException e) {
                     throw new RuleException(e);
                  }
                  // A null or non-positive id means the child number has no range row; no key is
                  // added.
                  if (childRangeId != null && childRangeId > 0) {
                     RmNumberRangeItem childRange = new RmNumberRangeItem();
                     childRange.setNUMBER_RANGE_INST_ID(childRangeId);
                     keys.add(childRange.getXngKey());
                  }
               }
            }
         }
         // Replaces the number's assignments with the filtered list; this changes the source
         // object that is later exported.
         number.setRelatedNumberAssignments(relationshipList.toArray(new RmRelatedNumberAssignmentItem[relationshipList.size()]));
      }
      return keys.toArray(new XngKey[keys.size()]);
   }
}
