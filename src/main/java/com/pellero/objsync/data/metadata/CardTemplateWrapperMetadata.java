package com.pellero.objsync.data.metadata;

/**
 * This is the wrapper version for {@link CardTemplateItemMetadata}
 */
public class CardTemplateWrapperMetadata extends CardTemplateItemMetadata {
}
