/*
 * Extends a form-field item with arrays of form list items and field labels, each bound to a named
 * XML element through JAXB. The key it returns is stamped with object type 328.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.generated.FormFieldLabel;
import com.pellero.middle.transport.generated.XingFormFields;
import com.pellero.middle.transport.generated.XingFormList;

import javax.xml.bind.annotation.XmlElement;

public class XingFormFieldsWrapper extends XingFormFieldItem
{
	private static final long serialVersionUID = 20090401L;

	/**
	 * Both arrays start empty rather than null, so the getters return a zero-length array unless a
	 * setter stores null. The constructor that takes a XingFormFields does not fill them.
	 */
	@XmlElement(name="XING_FORM_LIST_ITEM")
	private XingFormList[] listValues = new XingFormList[0];
	
	@XmlElement(name="FORM_FIELD_LABEL")
	private FormFieldLabel[] formFieldLabels = new FormFieldLabel[0];

	protected XingFormFieldsWrapper()
	{
		super();
    }

	public XingFormFieldsWrapper(XingFormFields theSource)
	{
		super(theSource);
	}

	public XingFormList[] getListValues()
	{
		return listValues;
	}
	
	public void setListValues(XingFormList[] listValues)
	{
		this.listValues = listValues;
	}

	@Override
	public XngKey getXngKey()
	{
	    // Reuses the superclass key and sets its object type to 328; a key that is not an
	    // XngInstanceKey throws ClassCastException at the cast.
	    XngKey xngKey = super.getXngKey();
		((XngInstanceKey) xngKey).setObjectTypeId(328);

		return xngKey;
	}
	

	public FormFieldLabel[] getFormFieldLabels()
	{
		return formFieldLabels;
	}
	
	public void setFormFieldLabels(FormFieldLabel[] formFieldLabels)
	{
		this.formFieldLabels = formFieldLabels;
	}
	
}
