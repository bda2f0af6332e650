/*
 * Empty subclass of AddressItemMetadata that declares no annotations or members of its own.
 */
package com.pellero.objsync.data.metadata;

public class AddressItemWrapperMetadata extends AddressItemMetadata {

}
