/* Stand-in for the inventory server's API: value bean for the capacity settings of a resource (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.ResourceCapacityInst;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceCapacityItem extends ResourceCapacityInst {

    private static final long serialVersionUID = 1L;

    public int CAPACITY_PLUGIN_ID;

    public ResourceCapacityItem() {
    }

    public ResourceCapacityItem(ResourceCapacityInst source) {
        copyFields(source, this);
    }

    public int getCAPACITY_PLUGIN_ID() {
        return CAPACITY_PLUGIN_ID;
    }
}
