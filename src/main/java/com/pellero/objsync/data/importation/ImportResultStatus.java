/*
 * Fixed set of named run statuses in the typesafe-enum style. Each constant registers itself by
 * name in a static map, so get turns a stored name back into the shared constant and returns null
 * for an unknown name. Equality and hash code use the name alone.
 */
package com.pellero.objsync.data.importation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ImportResultStatus implements Serializable {

	private static final long serialVersionUID = 20091201L;
	/**
	 * Must stay declared above the constants, because static fields initialise in source order and
	 * each constructor call puts itself into this map.
	 */
	private final static Map<String, ImportResultStatus> mapper =
		new HashMap<String, ImportResultStatus>(7);

	public static final ImportResultStatus IN_PROGRESS =
		new ImportResultStatus("IN_PROGRESS");

	public static final ImportResultStatus WARNING_DETECTED =
		new ImportResultStatus("WARNING_DETECTED");
	
	public static final ImportResultStatus ERROR_DETECTED = 
		new ImportResultStatus("ERROR_DETECTED");
	
	public static final ImportResultStatus COMPLETE_OK = 
		new ImportResultStatus("COMPLETE_OK");

	public static final ImportResultStatus COMPLETE_WARN =
		new ImportResultStatus("COMPLETE_WARN");

	public static final ImportResultStatus COMPLETE_FAIL =
		new ImportResultStatus("COMPLETE_FAIL");

	public static final ImportResultStatus SUBMITTED =
		new ImportResultStatus("SUBMITTED");
	public static final ImportResultStatus UNDO_EXECUTING =
		new ImportResultStatus("UNDO_EXECUTING");
	public static final ImportResultStatus UNDO_OK =
		new ImportResultStatus("UNDO_OK");
	public static final ImportResultStatus UNDO_FAIL =
		new ImportResultStatus("UNDO_FAIL");
	
	private final String myName;

	public static ImportResultStatus get(String name) {
		return mapper.get(name);
	}
	
	private ImportResultStatus(String name) {
		myName = name;
		mapper.put(name, this);
	}
	
	@Override
	public String toString() {
		return myName;
	}
	
	/**
	 * Comparing by name keeps a deserialized copy, which is a new instance, equal to the matching
	 * constant even though == does not hold for it.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		ImportResultStatus that = (ImportResultStatus) o;
		
		if (myName != null ? !myName.equals(that.myName) : that.myName != null) return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		return (myName != null ? myName.hashCode() : 0);
	}
}
