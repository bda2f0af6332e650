package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.generated.SiteEqTemplate;

/**
 * SiteEqTemplateItem.
 */
public class SiteEqTemplateItem extends SiteEqTemplate {

    /**
     * Adds the site template name and equipment template name to SiteEqTemplate. No constructor
     * sets them, so both stay null until their setters are called.
     */
    private static final long serialVersionUID = 20090401L;

    /**
     * The siteTemplateName.
     */
    private String siteTemplateName;

    /**
     * The equipTemplateName.
     */
    private String equipTemplateName;

    /**
     * Gets the siteTemplateName.
     * 
     * @return the siteTemplateName
     */
    public String getSiteTemplateName() {
        return this.siteTemplateName;
    }

    /**
     * Sets the siteTemplateName.
     * 
     * @param siteTemplateName
     *            The siteTemplateName to set.
     */
    public void setSiteTemplateName(String siteTemplateName) {
        this.siteTemplateName = siteTemplateName;
    }

    /**
     * Gets the equipTemplateName.
     * 
     * @return the equipTemplateName
     */
    public String getEquipTemplateName() {
        return this.equipTemplateName;
    }

    /**
     * Sets the equipTemplateName.
     * 
     * @param equipTemplateName
     *            The equipTemplateName to set.
     */
    public void setEquipTemplateName(String equipTemplateName) {
        this.equipTemplateName = equipTemplateName;
    }

}
