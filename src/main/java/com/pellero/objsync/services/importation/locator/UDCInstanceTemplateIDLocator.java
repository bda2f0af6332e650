/*
 * Locates a UDC instance template in UDC_INSTANCE_VIEW by its instance name and definition name.
 * initialize fills both values from a UDCInstanceTemplateWrapper. getWhereClause adds a fixed
 * IS_TEMPLATE='Y' condition, so the query only matches rows flagged as templates. getName appends
 * a TEMPLATE suffix to the cache-key name.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class UDCInstanceTemplateIDLocator extends AbstractIDLocator {

    private static final String UDC_NAME = "UDC_NAME";
    private static final String UDC_DEF_NAME = "UDC_DEF_NAME";

    public IdentifierCacheKey getCacheKey() {
        return new GeneralIdentifierCacheKey(252,
                                   "UDC Instance Template", getName());
    }

    public String getTableName() {
        return "UDC_INSTANCE_VIEW";
    }

    public String getWhereClause() {
        String udcName =
                TransportObject.fixSingleQuotes(fieldMap.get(UDC_NAME).toString());
        String udcDefName = TransportObject.fixSingleQuotes(fieldMap.get(UDC_DEF_NAME).toString());
        
        // The argument order is instance name, then definition name, which is the reverse of
        // getName; this gives UDC_NAME='N' AND UDC_DEF_NAME='D' AND IS_TEMPLATE='Y'.
        return MessageFormat.format(WHERE_TEMPLATE,
                                    new Object[] { udcName, udcDefName});
    }

    public String getIDColumn() {
        return "UDC_INST_ID";
    }

    public void initialize(XngObject dataObject) throws LocatorException {
    	UDCInstanceTemplateWrapper instVO = (UDCInstanceTemplateWrapper)dataObject;
        fieldMap.put(UDC_NAME, instVO.getName());
        fieldMap.put(UDC_DEF_NAME, instVO.getDefinitionName());
    }


    private String getName() {
        StringBuffer sb = new StringBuffer(100);
        // The definition name comes first: D and N give D|N|TEMPLATE.
        sb.append(fieldMap.get(UDC_DEF_NAME)).append("|").append(fieldMap.get(UDC_NAME));
        sb.append("|TEMPLATE");
        
        return sb.toString();
    }

    private static final String WHERE_TEMPLATE =
        "UDC_NAME=''{0}'' AND UDC_DEF_NAME=''{1}'' AND IS_TEMPLATE=''Y''";

}
