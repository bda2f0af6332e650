/*
 * Declares a key type that adds nothing to XngInstanceKey, giving it its own class here.
 */
package com.pellero.objsync.data.key;

import com.pellero.middle.key.XngInstanceKey;

public class IpexInstanceKey extends XngInstanceKey
{
}
