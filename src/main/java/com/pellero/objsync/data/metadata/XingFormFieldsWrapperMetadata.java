/*
 * Reuses XingFormFieldItemMetadata by extension and declares nothing further.
 */
package com.pellero.objsync.data.metadata;

public class XingFormFieldsWrapperMetadata extends XingFormFieldItemMetadata {

}
