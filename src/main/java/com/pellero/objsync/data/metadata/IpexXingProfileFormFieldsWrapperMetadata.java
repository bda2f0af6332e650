/*
 * Describes per-profile form field rows with annotations only. Each row is located in
 * XING_PROFILE_FORM_FIELDS through the IPEX source, and must resolve both a form field and the
 * profile it belongs to.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;
import com.pellero.middle.transport.generated.ProfileInst;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;

/**
 * FIELD_INST_ID is both this row's id and the dependent field pointing at the form field. Names
 * combine FIELD_NAME, LOCALE and PROFILE_INST_ID, so one field name can recur once per locale and
 * profile. Both dependencies are required, and setIdToZeroDuringInsert is false.
 */
@IDLocatorAnnotation(tableName = "XING_PROFILE_FORM_FIELDS", idColumn = "FIELD_INST_ID", idField = "FIELD_INST_ID", locatorSource =
   IDLocatorSource.IPEX, objectTypeId = 339, objectTypeName = "Profile Form Fields", warnOnExist =
   false, nameColumns =
{ "FIELD_NAME", "LOCALE", "PROFILE_INST_ID" })

@Dependencies(fieldDependencies =
   { @FieldDependency(dependentField = "FIELD_INST_ID", name = "Xing Form Field", required = true, dependencyClass = IpexXingFormFieldsWrapper.class, nameFields =
   { "FIELD_NAME"
   }), 
     @FieldDependency(dependentField = "PROFILE_INST_ID", name =
        "Xing Profile", required = true, dependencyClass = ProfileInst.class, nameFields =
        { "profileName" }) 
   })

@DataReplicationBehavior(setIdToZeroDuringInsert = false)

public class IpexXingProfileFormFieldsWrapperMetadata extends
   Object
{

}
