/*
 * Export rule that, for non-API sessions, turns the association items of an AbstractProvider into
 * export keys. applyRule admits only a provider with at least one association, and runRule relies
 * on that check before walking the array. For each association, runRule finds the operand's
 * instance id and resolves the endpoint through ObjSyncToolBox.getAssociationEndpointKey. It keeps
 * the association key only when that endpoint resolves, and under hierarchical export the endpoint
 * key follows it. The single shared instance keeps no per-call state, since runRule works only on
 * locals.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.AbstractProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AssociationInstanceItem;
import com.pellero.udc.services.UDCInstanceKey;

import java.util.ArrayList;
import java.util.List;

/**
 * This reads the association providers and gets the XngKeys of the keys of the
 * associations and the reverse keys of the operand objects.
 * 
 * If export options include hierarchy, the XngKeys of the related association
 * objects.
 */
public class AbstractProviderAssociationExportRule implements ExportRule {
   
   /**
    * Created at class load; with the private constructor, getInstance is the only way to obtain
    * this rule object.
    */
   private static AbstractProviderAssociationExportRule ourInstance = new AbstractProviderAssociationExportRule();

   /**
    * Gets the instance of this class.
    * 
    * @return The instance of this class.
    */
   public static AbstractProviderAssociationExportRule getInstance() {
      return ourInstance;
   }

   /**
    * Private constructor.
    */
   private AbstractProviderAssociationExportRule() {
      // Empty constructor.
   }

   public boolean applyRule(XngObject sourceXngObject,
                            ConnectionJDBC connectionJDBC, ExportOptions options,
                            int depth) throws RuleException {
      boolean isApiSession =
            connectionJDBC.getClientSession().getIsAPI();
      boolean isAbstractProvider = sourceXngObject instanceof AbstractProvider;
      // This is the opposite session test to AssociationProviderExportRule, which applies only to
      // API sessions, so at most one of the two rules applies in a given session.
      boolean validConditions = ((!isApiSession) && (isAbstractProvider));
      boolean applyRule = false;
      if (validConditions) {
         AbstractProvider provider = (AbstractProvider) sourceXngObject;
         AssociationInstanceItem[] associations =
               provider.getAssociations();
         applyRule = ((associations != null) && (associations.length > 0));
      }
      return applyRule;
   }

   public XngKey[] runRule(XngObject sourceDataObject,
                           ConnectionJDBC connection, ExportOptions options,
                           int depth) throws RuleException {
      List<XngKey> keys = new ArrayList<XngKey>(5);
      AbstractProvider provider = (AbstractProvider) sourceDataObject;
      AssociationInstanceItem[] associations =
            provider.getAssociations();
      boolean includeAssociatedObject = options.isHierarchical();
      XngInstanceKey operandInstKey = null;

      for (AssociationInstanceItem item : associations) {
         operandInstKey = new XngInstanceKey();
         int typeId = item.getOperandTypeId();
         int coreInstId = -1;
         // A core operand's key is cast, through Object, to the udc XngInstanceKey type to read
         // its instance id; if the key is not of that type, the cast throws ClassCastException.
         if (item.isOperandIsCore()) {
            coreInstId =
                  ((com.pellero.udc.services.XngInstanceKey) (Object) item.getOperandKey()).getInstanceId();
         }
         else {
            // A non-core operand key of any other type leaves the id at -1, which is passed on to
            // the endpoint lookup unchanged.
            if (item.getOperandKey() instanceof UDCInstanceKey){
               coreInstId = item.getOperandKey().getID();
            }
         }

         operandInstKey =
               ObjSyncToolBox.getAssociationEndpointKey(typeId,
                     coreInstId, connection);
         // Example: an endpoint that resolves to type 7 and instance 42 keeps the association key,
         // while a -1 in either id drops the association from the export.
         if ((operandInstKey.getObjectTypeId() != -1)
               && (operandInstKey.getInstId() != -1)) {
            keys.add(item.getXngKey());
            if (includeAssociatedObject) {
               keys.add(operandInstKey);
            }
         }
      }
      return keys.toArray(new XngKey[0]);
   }

}
