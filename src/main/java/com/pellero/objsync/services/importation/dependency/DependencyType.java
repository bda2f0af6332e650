/*
 * Type-safe set of dependency kinds with two fixed instances, ID and NAME; toString returns the
 * label given at construction.
 */
package com.pellero.objsync.services.importation.dependency;

public class DependencyType {
	public static final DependencyType ID = new DependencyType("ID");
	public static final DependencyType NAME = new DependencyType("NAME");

	private final String myName;
	
	private DependencyType(String name) {
		this.myName = name;
	}
	
	public String toString() {
		return myName;
	}
}
