/* Stand-in for the inventory server's API: registry entry for a core object type that UDC associations can reach. */
package com.pellero.udc.services.registry;

public class UDCSupportRegistryEntry {

    private String objectClassName;
    private String objectClassType;
    private AssociationDisplayData associationDisplayData;

    /** Name of the transport class of the object type. */
    public String getObjectClassName() {
        return objectClassName;
    }

    public String getObjectClassType() {
        return objectClassType;
    }

    public AssociationDisplayData getAssociationDisplayData() {
        return associationDisplayData;
    }

    /** Which name field of the object type holds each part of an association end's display name. */
    public static class AssociationDisplayData {

        private String nameColumn;
        private String siteColumn;
        private String equipColumn;
        private String cardColumn;
        private String cableColumn;

        public String getNameColumn() {
            return nameColumn;
        }

        public String getSiteColumn() {
            return siteColumn;
        }

        public String getEquipColumn() {
            return equipColumn;
        }

        public String getCardColumn() {
            return cardColumn;
        }

        public String getCableColumn() {
            return cableColumn;
        }
    }
}
