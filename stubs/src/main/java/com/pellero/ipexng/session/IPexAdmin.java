/* Stand-in for the inventory server's API: remote interface of the IPexAdmin session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.MetaDataItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.ValAttrNameItem;
import com.pellero.middle.transport.XingDBAndProfileFormFields;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.middle.transport.generated.ValAttrName;
import com.pellero.middle.transport.generated.XingFormList;
import com.pellero.middle.transport.generated.XingProfileFormFields;
import com.pellero.middle.transport.generated.XingProfileFormList;

public interface IPexAdmin extends EJBObject {

    ValAttrNameItem[] getValAttrName(ClientSession session, ValAttrName search)
        throws RemoteException;

    ValAttrName addValAttrName(ClientSession session, ValAttrName attrName)
        throws RemoteException;

    void deleteValAttrName(ClientSession session, int attrDefId, boolean deleteListOptions)
        throws RemoteException;

    ValAttrListOption addValAttrListOption(ClientSession session, ValAttrListOption option)
        throws RemoteException;

    void deleteValAttrListOption(ClientSession session, int attrDefId, String name)
        throws RemoteException;

    TransportObject[] getCommonTableData(ClientSession session, String tableName, String whereClause)
        throws RemoteException;

    void lock(ClientSession session, int instId, int objectTypeId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "ipexUdaGroupInsert")
    void addValAttrGroup(ClientSession session, UdaGroupItem group)
        throws RemoteException;

    UdaGroupItem[] getUdaGroupList(ClientSession session, boolean includeEmpty, String groupType)
        throws RemoteException;

    void deleteUdaGroup(ClientSession session, String groupName)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "ipexaddUserDatatype")
    int ipexaddUserDatatype(ClientSession session, UserDataTypeItem dataType)
        throws RemoteException;

    void deleteUserDatatype(ClientSession session, int dataTypeInstId)
        throws RemoteException;

    MetaDataItem[] getUserMetaData(ClientSession session)
        throws RemoteException;

    void updateXingFormFields(ClientSession session, int fieldInstId, XingFormFieldItem field)
        throws RemoteException;

    XingFormList[] getXingFormLists(ClientSession session, String whereClause)
        throws RemoteException;

    void addXingFormList(ClientSession session, XingFormList listValue)
        throws RemoteException;

    void deleteXingFormList(ClientSession session, int fieldInstId, String value)
        throws RemoteException;

    XingDBAndProfileFormFields[] getXingDBAndProfileFormFields(ClientSession session, String locale, String whereClause, String orderBy)
        throws RemoteException;

    void addXingProfileFormFields(ClientSession session, XingProfileFormFields fields)
        throws RemoteException;

    void updateXingDBAndProfileFormFields(ClientSession session, int fieldInstId, String locale, int profileInstId, XingDBAndProfileFormFields fields)
        throws RemoteException;

    void deleteXingProfileFormFields(ClientSession session, int fieldInstId, String locale, int profileInstId)
        throws RemoteException;

    void addXingProfileFormList(ClientSession session, XingProfileFormList listValue)
        throws RemoteException;

    void deleteXingProfileFormList(ClientSession session, int profileInstId, int fieldInstId, String locale, String value)
        throws RemoteException;
}
