/*
 * Contract for objects that carry a customer reference and a reference to an assigned object, read
 * and set through paired accessors. The assigned object's type name and name can only be read.
 */
package com.pellero.objsync.data.transport;

public interface IpexWrapper {
	public int getXCOM_CUST_INST_ID() ;
	public void  setXCOM_CUST_INST_ID(int xcomCustInstId) ;
	public String getCUSTOMER_ID() ;
	public void  setCUSTOMER_ID(String customerId);
	public int getXCOM_OBJ_TYPE();
	public void setXCOM_OBJ_TYPE(int xcomObjType);
	public int getXCOM_OBJ_INST_ID();
	public void setXCOM_OBJ_INST_ID(int xcomObjInstId) ;
	public String getASSIGNED_OBJ_TYPE_NAME();
	public String getASSIGNED_OBJ_NAME();
	/**
	 * Locator details are a string array that can only be replaced as a whole.
	 */
	public String[] getAssignedObjLocatorDetails();
	public void setAssignedObjLocatorDetails(String[] assignedObjLocatorDetails);
}
