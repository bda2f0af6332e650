/*
 * Adds profile form list items and a profile name, both JAXB-bound XML elements, to
 * XingProfileFormFields. It also builds its own compound key, of object type 339, from three
 * inherited id fields.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.XingProfileFormFields;
import com.pellero.middle.transport.generated.XingProfileFormList;

import javax.xml.bind.annotation.XmlElement;

public class XingProfileFormFieldsWrapper extends XingProfileFormFields
{
	private static final long serialVersionUID = 20090401L;

	@XmlElement(name="XING_PROFILE_FORM_LIST_ITEM")
	private XingProfileFormList[] listValues = new XingProfileFormList[0];

	/**
	 * Starts null; unlike listValues it has no empty default, and neither constructor sets it.
	 */
	@XmlElement(name="PROFILE_NAME")
	private String profileName;
	
	protected XingProfileFormFieldsWrapper()
	{
		super();
    }

	public XingProfileFormFieldsWrapper(XingProfileFormFields theSource)
	{
		super(theSource);
	}

	public XingProfileFormList[] getListValues()
	{
		return listValues;
	}
	
	public void setListValues(XingProfileFormList[] viewValueItems)
	{
		this.listValues = viewValueItems;
	}

	public String getProfileName()
	{
		return profileName;
	}
	
	public void setProfileName(String profileName)
	{
		this.profileName  = profileName;
	}
	
	public XngKey getXngKey()
	{
		// Builds a new key on every call from FIELD_INST_ID, LOCALE and PROFILE_INST_ID.
		// profileName and listValues play no part, so two wrappers that differ only in those
		// fields give keys with equal values.
		CompoundIdKey xngKey = new CompoundIdKey();
		xngKey.setKeyValue("FIELD_INST_ID", FIELD_INST_ID);
		xngKey.setKeyValue("LOCALE", LOCALE);
		xngKey.setKeyValue("PROFILE_INST_ID", PROFILE_INST_ID);
		xngKey.setObjectTypeId(339);
		
		return xngKey;
	}
	

}
