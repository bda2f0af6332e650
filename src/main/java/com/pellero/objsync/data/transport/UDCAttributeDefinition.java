/*
 * Mutable XngObject bean that carries three strings: a definition name, a group name and an
 * attribute name. Each field starts null, and the getters and setters store and return values
 * without any checks.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

public class UDCAttributeDefinition implements XngObject
{
	private static final long serialVersionUID = 20090401L;

	private String definitionName;
	private String groupName;
	private String attributeName;

	public String getDefinitionName()
	{
		return definitionName;
	}

	public void setDefinitionName(String definitionName)
	{
		this.definitionName = definitionName;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public String getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}
}
