/*
 * Export rule that, for any AssociationInstanceVO, returns the keys of the definitions the
 * association depends on. runRule always adds the association definition's key. It then adds the
 * left role's operator and operand type definition keys when their ids are 1000 or more, so the
 * result holds one to three keys. Each definition key is obtained by filling a fresh transfer
 * object with the definition key and asking it for its XngKey.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.RoleInstanceVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This rule retrieves the XngDefinitionKeys for the association definition
 * and for the role definitions' operator and operand definitions.
 */
public class AssociationInstanceExportRule implements ExportRule {
   
   private static AssociationInstanceExportRule ourInstance = new AssociationInstanceExportRule();

   /**
    * Gets the instance of this class.
    * 
    * @return The instance of this class.
    */
   public static AssociationInstanceExportRule getInstance() {
      return ourInstance;
   }

   /**
    * Private constructor.
    */
   private AssociationInstanceExportRule() {
      // Empty constructor.
   }

   public boolean applyRule(XngObject sourceXngObject,
         ConnectionJDBC connectionJDBC, ExportOptions options, int depth)
         throws RuleException {
      // There is no session, option or depth check, so every association instance gets this rule.
      return sourceXngObject instanceof AssociationInstanceVO;
   }

   public XngKey[] runRule(XngObject sourceDataObject,
                           ConnectionJDBC connection, ExportOptions options,
                           int depth) throws RuleException {
      List<XngKey> keys = new ArrayList<XngKey>(3);

      AssociationInstanceVO association =
            (AssociationInstanceVO) sourceDataObject;
      AssociationDefinitionKey defKey = association.getType();
      // The transfer object is built only to carry the definition key so that getXngKey can
      // produce the export key.
      AssociationDefinitionTransferObject defVO =
            new AssociationDefinitionTransferObject();
      defVO.setID(defKey);
      XngKey xngDefKey = defVO.getXngKey();
      keys.add(xngDefKey);

      // Only the left role is read; its operator and operand supply both endpoint types.
      RoleInstanceVO leftRole = association.getLeftRole();
      UDCDefinitionKey operatorType = leftRole.getOperator().getType();
      // Example: an operator type id of 999 adds nothing, while 1000 adds that type definition's
      // key; the operand gets the same test.
      if(operatorType.getID() >= 1000) {
         UDCDefinitionTransferObject operatorTypeVO = new UDCDefinitionTransferObject();         
         operatorTypeVO.setID(operatorType);
         XngKey operatorTypeKey = operatorTypeVO.getXngKey();
         keys.add(operatorTypeKey);
      }

      UDCDefinitionKey operandType = leftRole.getOperand().getType();
      if(operandType.getID() >= 1000) {
         UDCDefinitionTransferObject operandTypeVO = new UDCDefinitionTransferObject();
         operandTypeVO.setID(operandType);
         XngKey operandTypeKey = operandTypeVO.getXngKey();
         keys.add(operandTypeKey);
      }
      return keys.toArray(new XngKey[0]);
   }
}
