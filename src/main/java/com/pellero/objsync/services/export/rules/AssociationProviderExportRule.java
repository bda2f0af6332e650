/*
 * Export rule that, for API sessions only, turns each AssociationInstanceVO of an
 * AssociationProvider into export keys. For every association, runRule resolves both endpoints of
 * the left role, operator then operand, through ObjSyncToolBox.getAssociationEndpointKey. It keeps
 * the association key only when both endpoints resolve, and under hierarchical export the two
 * endpoint keys follow it in that order. applyRule does not look at the association array, so an
 * empty array yields an empty result from runRule.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.AssociationProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.UDCInstanceKey;

import java.util.ArrayList;
import java.util.List;

/**
 * This reads the association providers and gets the XngKeys of the keys of the
 * associations and the reverse keys of the operator and operand objects.
 * 
 * If export options include hierarchy, the XngKeys of the related association
 * objects.
 */
public class AssociationProviderExportRule implements ExportRule {
   private static AssociationProviderExportRule ourInstance = new AssociationProviderExportRule();

   /**
    * Gets the instance of this class.
    * 
    * @return The instance of this class.
    */
   public static AssociationProviderExportRule getInstance() {
      return ourInstance;
   }

   /**
    * Private constructor.
    */
   private AssociationProviderExportRule() {
      // Empty constructor.
   }

   public boolean applyRule(XngObject sourceXngObject,
                            ConnectionJDBC connectionJDBC,
                            ExportOptions options, int depth)
         throws RuleException {
      boolean isApiSession =
            connectionJDBC.getClientSession().getIsAPI();
      boolean isAssociationProvider =
            sourceXngObject instanceof AssociationProvider;
      // This is the opposite session test to AbstractProviderAssociationExportRule, which covers
      // non-API sessions.
      boolean applyRule = isApiSession && isAssociationProvider;
      return applyRule;
   }

   public XngKey[] runRule(XngObject sourceDataObject,
                           ConnectionJDBC connection, ExportOptions options,
                           int depth) throws RuleException {
      // Read once before the loop, this decides whether endpoint keys are exported alongside each
      // association key.
      boolean includeAssociatedObject = options.isHierarchical();
      List<XngKey> keys = new ArrayList<XngKey>(5);
      AssociationProvider provider =
            (AssociationProvider) sourceDataObject;
      AssociationInstanceVO[] associations =
            provider.getAssociationValueObjects();

      for (AssociationInstanceVO association : associations) {
         XngInstanceKey operatorEndpointInstKey =
               new XngInstanceKey();
         XngInstanceKey operandEndpointInstKey =
               new XngInstanceKey();

         UDCInstanceKey associatedObjectKey =
               association.getLeftRole().getOperator();
         // The endpoint type id comes from the endpoint key's own type, not from the association
         // definition.
         int typeId = associatedObjectKey.getType().getID();
         int instId = -1;
         // A key of the udc XngInstanceKey type gives its instance id; any other key gives its
         // plain ID.
         if ((Object) associatedObjectKey instanceof com.pellero.udc.services.XngInstanceKey) {
            instId = ((com.pellero.udc.services.XngInstanceKey) (Object) associatedObjectKey).getInstanceId();
         }
         else {
            instId = associatedObjectKey.getID();
         }
         operatorEndpointInstKey =
               ObjSyncToolBox.getAssociationEndpointKey(typeId, instId, connection);

         // The same resolution is repeated for the operand, reusing the type and id variables.
         associatedObjectKey =
               association.getLeftRole().getOperand();
         typeId = associatedObjectKey.getType().getID();
         instId = -1;
         if ((Object) associatedObjectKey instanceof com.pellero.udc.services.XngInstanceKey) {
            instId = ((com.pellero.udc.services.XngInstanceKey) (Object) associatedObjectKey).getInstanceId();
         }
         else {
            instId = associatedObjectKey.getID();
         }
         operandEndpointInstKey =
               ObjSyncToolBox.getAssociationEndpointKey(typeId, instId, connection);

         // All four ids must differ from -1. Example: an operator resolving to type 5 and instance
         // 12 with an operand resolving to instance -1 drops the whole association, including its
         // own key.
         if ((operatorEndpointInstKey.getObjectTypeId() != -1)
               && (operatorEndpointInstKey.getInstId() != -1)
               && (operandEndpointInstKey.getObjectTypeId() != -1)
               && (operandEndpointInstKey.getInstId() != -1)) {
            keys.add(association.getXngKey());
            if (includeAssociatedObject) {
               keys.add(operatorEndpointInstKey);
               keys.add(operandEndpointInstKey);
            }
         }
      }
      return keys.toArray(new XngKey[0]);
   }
}
