/*
 * Extends a resource definition item with a tree root node name and a tree node name, which JAXB
 * writes as TREE_ROOT_NODE_NAME and TREE_NODE_NAME elements and which start null after either
 * constructor.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.ResourceDefinitionItem;

import javax.xml.bind.annotation.XmlElement;

/**
 * The Class ResourceDefinitionItemWrapper.
 */
public class ResourceDefinitionItemWrapper extends ResourceDefinitionItem {

    private static final long serialVersionUID = 20090401L;
    
    @XmlElement(name = "TREE_ROOT_NODE_NAME")
    private String treeRootNodeName;

    @XmlElement(name = "TREE_NODE_NAME")
    private String treeNodeName;

    public String getTreeRootNodeName() {
        return treeRootNodeName;
    }

    public void setTreeRootNodeName(String treeRootNodeName) {
        this.treeRootNodeName = treeRootNodeName;
    }

    public String getTreeNodeName() {
        return treeNodeName;
    }

    public void setTreeNodeName(String treeNodeName) {
        this.treeNodeName = treeNodeName;
    }

    /**
     * Being private, this constructor is left to JAXB, which reaches it by reflection when
     * unmarshalling; other code builds instances through the copy constructor.
     */
    private ResourceDefinitionItemWrapper() {
    }

    public ResourceDefinitionItemWrapper( ResourceDefinitionItem inst) {
        super(inst);
    }

}
