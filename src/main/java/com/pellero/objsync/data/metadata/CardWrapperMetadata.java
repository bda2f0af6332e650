package com.pellero.objsync.data.metadata;

/**
 * This is the wrapped version of {@link CardItemMetadata}
 */
public class CardWrapperMetadata extends CardItemMetadata {
}
