/* Stand-in for the inventory server's API: equipment type entry of the equipment type validation table. */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.EquipTypes;

public class EquipTypesItem extends EquipTypes {

    private static final long serialVersionUID = 1L;
}
