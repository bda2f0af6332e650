package com.pellero.objsync.data.transport;

/**
 * Used for objects that only one revision can exist in the same time
 * 
 */
public interface RevisableObject {

    /**
     * Gets the revision of this object.
     * 
     * @return the revision number
     */
    int getRevision();

    /**
     * Gives the following rule: that only objects with the same revision id can exist in the universe "alive" at the
     * same time. Or: Given a class and a revision id, there can only be one (revision) alive same time (other than the
     * special case NONE). <br/>
     * Note/Failure scenario: If the table of the transferred revisables contain rows with the same key, but the real
     * unique key is another key. If unaware, this might produce undefined/not trivial behavior
     * 
     * @return the id of the set of revisions this object belongs to
     * 
     */
    String getRevisionSetId();

}
