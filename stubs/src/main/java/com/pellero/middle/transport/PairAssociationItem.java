/* Stand-in for the inventory server's API: value bean for a pair association (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.PairMapView;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class PairAssociationItem extends PairMapView {

    private static final long serialVersionUID = 1L;

    public PairAssociationItem() {
    }

    public PairAssociationItem(PairMapView source) {
        copyFields(source, this);
    }

    public int getOUR_PAIR_INST_ID() {
        return OUR_PAIR_INST_ID;
    }
}
