/*
 * Subclass of EquipmentTemplateItemMetadata that adds no annotations or members.
 */
package com.pellero.objsync.data.metadata;

public class EquipmentTemplateWrapperMetadata extends
   EquipmentTemplateItemMetadata
{
}
