/*
 * Subclass of SlotCardTpltMapItemMetadata that adds no annotations or members.
 */
package com.pellero.objsync.data.metadata;

public class MappedCardTemplateSetMetadata extends
   SlotCardTpltMapItemMetadata
{

}
