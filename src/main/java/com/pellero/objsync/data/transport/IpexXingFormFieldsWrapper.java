/*
 * Subclass of XingFormFieldsWrapper that adds nothing but its own type, which is replicated under
 * IPEX_XING_FORM_FIELD instead of XING_FORM_FIELD.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.generated.XingFormFields;

public class IpexXingFormFieldsWrapper extends XingFormFieldsWrapper{

	public IpexXingFormFieldsWrapper(){
		super();
	}
	
	public IpexXingFormFieldsWrapper(XingFormFields theSource){
		super(theSource);
	}
	
}
