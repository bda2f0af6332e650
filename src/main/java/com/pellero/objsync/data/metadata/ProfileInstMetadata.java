package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;

/**
 * This class defines the "engineering rules" for the profile instance.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations.
 * The presence of these rules is used by the ObjectSync framework to locate profile instances.
 */

// Defines UDAS rules for this class.  In this case, an admin table will be used
// to lookup the object.
@IDLocatorAnnotation(
        locatorSource = IDLocatorSource.ADMIN,
        tableName = "PROFILE_INST",
        idColumn = "PROFILE_INST_ID", idField = "PROFILE_INST_ID",
        objectTypeId = 340, objectTypeName = "Xing Profile",
        nameColumns = { "PROFILE_NAME" } )
public class ProfileInstMetadata {
    
	
}
