/*
 * Declares a key type that adds nothing to IdPkXngKey, giving it its own class here.
 */
package com.pellero.objsync.data.key;

import com.pellero.middle.key.IdPkXngKey;

public class IdPkIpexKey extends IdPkXngKey
{
}
