package com.pellero.objsync.data.metadata;

/**
 * There's no real difference between the "SlotTemplateItem" and the
 * "SlotTemplateWrapper".
 * 
 * So, we don't annotate the SlotTemplateWrapper because it shares information with
 * the SlotTemplateItem class.
 * But, we may want to export something as a SlotTemplateWrapper - and we can't
 * change the "annotations" during runtime.
 * So, we create an extra annotation just in case someone wants to export
 * slot templates as wrappers.
 * */
public class SlotTemplateWrapperMetadata extends SlotTemplateItemMetadata {
	
}
