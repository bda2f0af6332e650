/*
 * Subclass of XingProfileFormFieldsWrapper that exists as a separate type, replicated under the
 * IPEX_XING_PROFILE_FORM_FIELD tag.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.generated.XingProfileFormFields;

public class IpexXingProfileFormFieldsWrapper extends XingProfileFormFieldsWrapper{

	/**
	 * Private no-argument constructor for reflective creation only; other code builds instances
	 * from a XingProfileFormFields source.
	 */
	private IpexXingProfileFormFieldsWrapper() {
		super();
	}
	
	public IpexXingProfileFormFieldsWrapper(XingProfileFormFields theSource){
		super(theSource);
	}
	
	
}
