package com.pellero.objsync.data.metadata;

/**
 * This is the wrapped version of {@link CableTemplateInstItemMetadata}
 */
public class CableTemplateInstItemWrapperMetadata extends CableTemplateInstItemMetadata {
}
