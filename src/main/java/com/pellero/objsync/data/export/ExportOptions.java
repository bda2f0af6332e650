package com.pellero.objsync.data.export;

import java.io.Serializable;

/**
 * For use passing options for what kind of export we are creating.
 */
public class ExportOptions implements Serializable {
    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 20090713L;

    public static final String HIERARCHICAL_KEY =
        "granite.data.replication.exportOptions.hierarchical";

    public static final String EXTENDEDLINKS_KEY =
        "granite.data.replication.exportOptions.extendedLinks";

    public static final String INCLUDEATTACHMENTS_KEY =
        "granite.data.replication.exportOptions.includeAttachments";

    public static final String EXPORT_TIMEOUT_KEY =
        "granite.data.replication.exportOptions.timeout";

    /**
     * Each flag stays null until its setter gets a non-null value. Null and unset are the same
     * state.
     */
    private String hierarchical = null;
    private String extendedLinks = null;
    private String includeAttachments = null;

    public ExportOptions() {}

    /**
     * @return true means we want to export the heirachical objects.
     */
    public boolean isHierarchical() {
        // Only y, yes, true or t count, in any letter case. Null, blank and every other value give
        // false.
        return "y".equalsIgnoreCase(hierarchical)
            || "yes".equalsIgnoreCase(hierarchical)
            || "true".equalsIgnoreCase(hierarchical)
            || "t".equalsIgnoreCase(hierarchical);
    }

    /**
     * @param hierarchical If null, we will not want to export hierarchical objects.
     */
    public void setHierarchical(String hierarchical) {
        if (hierarchical != null) {
            // Trimming first means a value such as " Yes " is still read as true.
            this.hierarchical = hierarchical.trim();
        }
        else {
            this.hierarchical = null;
        }
    }

    /**
     * @return The value of the flag for extended links.
     */
    public boolean isExtendedLinks() {
        return "y".equalsIgnoreCase(extendedLinks)
            || "yes".equalsIgnoreCase(extendedLinks)
            || "true".equalsIgnoreCase(extendedLinks)
            || "t".equalsIgnoreCase(extendedLinks);
    }

    /**
     * @param extendedLinks The value of the flag meaning "extended links" (joined objects).
     */
    public void setExtendedLinks(String extendedLinks) {
        if (extendedLinks != null) {
            this.extendedLinks = extendedLinks.trim();
        }
        else {
            this.extendedLinks = null;
        }
    }

    /**
     * @return The value of the flag for include attachments.
     */
    public boolean isIncludeAttachments() {
        // Unlike the other two flags, this one defaults to true when never set. A set but blank
        // value is not null, so it still gives false.
        return (includeAttachments == null)
            ? true /* default */
            : ("y".equalsIgnoreCase(includeAttachments)
               || "yes".equalsIgnoreCase(includeAttachments)
               || "true".equalsIgnoreCase(includeAttachments)
               || "t".equalsIgnoreCase(includeAttachments));
    }

    /**
     * @param includeAttachments The value of the flag meaning "include attachments".
     */
    public void setIncludeAttachments(String includeAttachments) {
        if (includeAttachments != null) {
            this.includeAttachments = includeAttachments.trim();
        }
        else {
            this.includeAttachments = null;
        }
    }

    /**
     * True for any non-blank value, including ones read as false such as "no". It reports that a
     * choice was made, not which one.
     */
    public boolean hasHierarchicalPolicy() {
        return this.hierarchical != null
            && this.hierarchical.trim().length() > 0;
    }

    public boolean hasExtendedLinksPolicy() {
        return this.extendedLinks != null
            && this.extendedLinks.trim().length() > 0;
    }

    public boolean hasIncludeAttachmentsPolicy() {
        return this.includeAttachments != null
            && this.includeAttachments.trim().length() > 0;
    }
}
