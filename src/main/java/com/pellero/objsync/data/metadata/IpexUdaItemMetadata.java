/*
 * Subclass of UdaItemMetadata that adds no annotations or members.
 */
package com.pellero.objsync.data.metadata;

public class IpexUdaItemMetadata extends
   UdaItemMetadata
{
}
