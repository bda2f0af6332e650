/* Stand-in for the inventory server's API: hands out the UDC tools. */
package com.pellero.udc.services.utility;

public class ToolFactory {

    private static final ToolFactory INSTANCE = new ToolFactory();

    private final UDCDefinitionTool udcDefinitionTool = new UDCDefinitionTool();
    private final UDCInstanceTool udcInstanceTool = new UDCInstanceTool();
    private final AssociationDefinitionTool associationDefinitionTool = new AssociationDefinitionTool();
    private final AssociationInstanceTool associationInstanceTool = new AssociationInstanceTool();

    private ToolFactory() {
    }

    public static ToolFactory getInstance() {
        return INSTANCE;
    }

    public UDCDefinitionTool getUDCDefinitionTool() {
        return udcDefinitionTool;
    }

    public UDCInstanceTool getUDCInstanceTool() {
        return udcInstanceTool;
    }

    public AssociationDefinitionTool getAssociationDefinitionTool() {
        return associationDefinitionTool;
    }

    public AssociationInstanceTool getAssociationInstanceTool() {
        return associationInstanceTool;
    }
}
