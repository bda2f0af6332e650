package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.text.MessageFormat;

/**
 * Groups the resource template associations of one instance, identified by definition name,
 * instance name, revision and id. It is not bound to XML by annotations in this class.
 */
public class ResourceTemplateAssociationSet implements XngObject {

    private static final long serialVersionUID = 20090401L;
    
    /**
     * definitionName.
     */
    private String definitionName;

    /**
     * instanceName.
     */
    private String instanceName;
    
    /**
     * instance Revision
     */
    private int instanceRevision;
    
    /**
     * instance Id
     */
    private long instanceId;
    
    /**
     * Format of the name.
     */
    private static final String NAME = "Resource Template Associations on : {0}|{1}|{2}";
    
    /**
     * The resource associations.
     */
    private ResourceTemplateAssociationWrapper[] resourceAssociations;

    /**
     * Gets the definitionName.
     * 
     * @return the definitionName
     */
    public String getDefinitionName() {
        return this.definitionName;
    }

    /**
     * Sets the definitionName.
     * 
     * @param definitionName
     *            the definitionName to set
     */
    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }
    
    /**
     * Gets the instanceName.
     * 
     * @return the instanceName
     */
    public String getInstanceName() {
        return this.instanceName;
    }

    /**
     * Sets the instanceName.
     * 
     * @param instanceName
     *            the instanceName to set
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    
    /**
     * Gets the resourceAssociations.
     * 
     * @return the resourceAssociations
     */
    public ResourceTemplateAssociationWrapper[] getResourceAssociations() {
        return this.resourceAssociations;
    }

    /**
     * Sets the resourceAssociations.
     * 
     * @param resourceAssociations
     *            the resourceAssociations to set
     */
    public void setResourceAssociations( ResourceTemplateAssociationWrapper[] resourceAssociations) {
        this.resourceAssociations = resourceAssociations;
    }
    
    /**
     * get instanceId
     * @return instanceId
     */
    public long getInstanceId() {
		return instanceId;
	}

    /**
     * set instanceId
     * @param instanceId
     */
	public void setInstanceId(long instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * get Instance Revision
	 * @return instanceRevision
	 */
	public int getInstanceRevision() {
		return instanceRevision;
	}

	/**
	 * set Instance Revision
	 * @param instanceRevision
	 */
	public void setInstanceRevision(int instanceRevision) {
		this.instanceRevision = instanceRevision;
	}

	/**
	 * {@inheritDoc}
	 */
    public String getName() {
    	// The name uses definitionName, instanceName and instanceRevision. MessageFormat writes a null argument
    	// as the text "null", so an unset name shows up literally in the result.
    	String name = MessageFormat.format(NAME, this.definitionName, 
    											 this.instanceName, String.valueOf(this.instanceRevision));
    	
        return name;
    }

    /**
     * {@inheritDoc}
     */
    public int size() {
        // Requires setResourceAssociations to have been called with a non-null array, since the
        // field has no default. An empty array gives 0.
        return this.resourceAssociations.length;
    }

}
