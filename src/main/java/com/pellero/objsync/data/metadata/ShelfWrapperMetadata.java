package com.pellero.objsync.data.metadata;

/**
 * There's no real difference between the "EquipmentItem" and the
 * "EquipWrapper".
 * 
 * So, we don't annotate the EquipWrapper because it shares information with
 * the EquipmentItem class.
 * But, we may want to export something as an EquipWrapper - and we can't
 * change the "annotations" during runtime.
 * So, we create an extra annotation just in case someone wants to export
 * equipment as wrappers.
 * */
public class ShelfWrapperMetadata extends EquipmentItemMetadata{

}
