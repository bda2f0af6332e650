/*
 * XngObject bean that carries a group name, a definition name and an integer group id. The strings
 * start null and the id starts at zero until set, and the accessors do no validation.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

public class UDCGroupDefinition implements XngObject {
	private static final long serialVersionUID = 20090401L;

	private String groupName;
	private String definitionName;
	private int groupId;
	
	public String getGroupName() {
		return groupName;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public String getDefinitionName() {
		return definitionName;
	}
	
	public void setDefinitionName(String definitionName) {
		this.definitionName = definitionName;
	}
	
	public int getGroupId() {
		return groupId;
	}
	
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
