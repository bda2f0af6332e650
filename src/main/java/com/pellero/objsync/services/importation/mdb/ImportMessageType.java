/*
 * A fixed set of named import message kinds, serialized by name only. The five constants are
 * registered by name in a static map, so getEnum can turn a received string back into a constant.
 * equals and hashCode compare names, so a deserialized instance still matches the constant of the
 * same name.
 */
package com.pellero.objsync.services.importation.mdb;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class 'simulates' an enum type that facilitates the serialization
 */
public class ImportMessageType implements Serializable {
    public static final ImportMessageType START = new ImportMessageType("start");
    public static final ImportMessageType COMPLETE = new ImportMessageType("complete");
    public static final ImportMessageType PUBLISH_NEXT_SET = new ImportMessageType("publish-next-set");
    public static final ImportMessageType WORKUNIT = new ImportMessageType("workunit");
    public static final ImportMessageType CLEANUP= new ImportMessageType("cleanup");
    /**
     * Keyed by toString, which is the name passed to the constructor.
     */
    private static final Map<String, ImportMessageType> map = new HashMap<String, ImportMessageType>(5);
    private String typeName;

    private static final long serialVersionUID = 1L;

    // This block of code has to be after the declaration of map and the
    // instantiation of the other ImportMessageType objects
    static {
        map.put(START.toString(), START);
        map.put(COMPLETE.toString(), COMPLETE);
        map.put(WORKUNIT.toString(), WORKUNIT);
        map.put(CLEANUP.toString(), CLEANUP);
        map.put(PUBLISH_NEXT_SET.toString(), PUBLISH_NEXT_SET);
    }

    /**
     * Private, so outside deserialization only the five constants above exist.
     */
    private ImportMessageType(String typeName) {
        this.typeName = typeName;
    }

    public String toString() {
        return typeName;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImportMessageType that = (ImportMessageType) o;

        // Comparing names is what lets a copy built by readObject equal START and the other
        // constants.
        if (!typeName.equals(that.typeName)) return false;

        return true;
    }

    public int hashCode() {
        return typeName.hashCode();
    }

    public static ImportMessageType getEnum(String value) {
        // An unknown name or null gives null. For example, getEnum("complete") returns COMPLETE.
        return map.get(value);
    }

    /**
     * Only the name is written, and readObject restores just that field.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(typeName);
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        typeName = (String)in.readObject();
    }
}
