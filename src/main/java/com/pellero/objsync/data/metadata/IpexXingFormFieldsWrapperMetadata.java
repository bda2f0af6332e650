/*
 * Subclass of IpexXingFormFieldItemMetadata that adds no annotations or members.
 */
package com.pellero.objsync.data.metadata;

public class IpexXingFormFieldsWrapperMetadata extends
   IpexXingFormFieldItemMetadata
{

}
