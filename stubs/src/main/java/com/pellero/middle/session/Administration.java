/* Stand-in for the inventory server's API: remote interface of the Administration session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.DomainInstItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.ValAttrNameItem;
import com.pellero.middle.transport.XingDBAndProfileFormFields;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.DomainInst;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.FormFieldLabel;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.SvcPriority;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.middle.transport.generated.ValAttrName;
import com.pellero.middle.transport.generated.ValChannelStatus;
import com.pellero.middle.transport.generated.ValConnectors;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.middle.transport.generated.ValCustomerType;
import com.pellero.middle.transport.generated.ValDirectionType;
import com.pellero.middle.transport.generated.ValLegStatus;
import com.pellero.middle.transport.generated.ValLegType;
import com.pellero.middle.transport.generated.ValPathRelType;
import com.pellero.middle.transport.generated.ValRoleType;
import com.pellero.middle.transport.generated.ValSubrateStatus;
import com.pellero.middle.transport.generated.XingFormFields;
import com.pellero.middle.transport.generated.XingFormList;
import com.pellero.middle.transport.generated.XingProfileFormFields;
import com.pellero.middle.transport.generated.XingProfileFormList;

public interface Administration extends EJBObject {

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

    TransportObject[] getTableData(ClientSession session, String tableName, String whereClause)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "udaGroupInsert")
    int udaGroupInsert(ClientSession session, UdaGroupItem group)
        throws RemoteException;

    void deleteUdaGroup(ClientSession session, String groupName)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addUserDataType")
    int addUserDataType(ClientSession session, UserDataTypeItem dataType)
        throws RemoteException;

    void deleteUserDatatype(ClientSession session, int dataTypeInstId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addDomainInst")
    DomainInst addDomainInst(ClientSession session, DomainInstItem domain)
        throws RemoteException;

    void deleteDomainInst(ClientSession session, int domainInstId, boolean cascade)
        throws RemoteException;

    NameGeneratorForm addNameGeneratorForm(ClientSession session, NameGeneratorForm form)
        throws RemoteException;

    void deleteNameGeneratorForm(ClientSession session, String formName)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteLocalSettings")
    void deleteLocalSettings(ClientSession session, String settingName)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addLocalSettings")
    LocalSettings addLocalSettings(ClientSession session, LocalSettings item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addXingFormField")
    int addXingFormField(ClientSession session, XingFormFieldItem field)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.UPDATE, markerId = "updateXingFormField")
    void updateXingFormField(ClientSession session, XingFormFieldItem field)
        throws RemoteException;

    XingFormFields[] getXingFormFields(ClientSession session, String whereClause)
        throws RemoteException;

    void updateXingFormFields(ClientSession session, int fieldInstId, XingFormFieldItem field)
        throws RemoteException;

    XingFormList[] getXingFormLists(ClientSession session, String whereClause)
        throws RemoteException;

    void addXingFormList(ClientSession session, XingFormList listValue)
        throws RemoteException;

    void deleteXingFormList(ClientSession session, int fieldInstId, String value)
        throws RemoteException;

    FormFieldLabel[] getFormFieldLabels(ClientSession session, int fieldInstId)
        throws RemoteException;

    void addFormFieldLabel(ClientSession session, FormFieldLabel label)
        throws RemoteException;

    void updateFormFieldLabel(ClientSession session, FormFieldLabel label)
        throws RemoteException;

    void deleteFormFieldLabel(ClientSession session, FormFieldLabel label)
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

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValCustomerStatus")
    ValCustomerStatus addValCustomerStatus(ClientSession session, ValCustomerStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValCustomerStatus")
    void deleteValCustomerStatus(ClientSession session, ValCustomerStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValCustomerType")
    ValCustomerType addValCustomerType(ClientSession session, ValCustomerType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValCustomerType")
    void deleteValCustomerType(ClientSession session, ValCustomerType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSiteTypes")
    SiteTypes addSiteTypes(ClientSession session, SiteTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteSiteTypes")
    void deleteSiteTypes(ClientSession session, SiteTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValAdminCompany")
    ValAdminCompany addValAdminCompany(ClientSession session, ValAdminCompany item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValAdminCompany")
    void deleteValAdminCompany(ClientSession session, ValAdminCompany item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEqCardTypeMap")
    EqCardTypeMap addEqCardTypeMap(ClientSession session, EqCardTypeMap item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteEqCardTypeMap")
    void deleteEqCardTypeMap(ClientSession session, EqCardTypeMap item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValChannelStatus")
    ValChannelStatus addValChannelStatus(ClientSession session, ValChannelStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValChannelStatus")
    void deleteValChannelStatus(ClientSession session, ValChannelStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValSubrateStatus")
    ValSubrateStatus addValSubrateStatus(ClientSession session, ValSubrateStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValSubrateStatus")
    void deleteValSubrateStatus(ClientSession session, ValSubrateStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValConnectors")
    ValConnectors addValConnectors(ClientSession session, ValConnectors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValConnectors")
    void deleteValConnectors(ClientSession session, ValConnectors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValDirectionType")
    ValDirectionType addValDirectionType(ClientSession session, ValDirectionType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValDirectionType")
    void deleteValDirectionType(ClientSession session, ValDirectionType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValRoleType")
    ValRoleType addValRoleType(ClientSession session, ValRoleType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValRoleType")
    void deleteValRoleType(ClientSession session, ValRoleType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValPathRelType")
    ValPathRelType addValPathRelType(ClientSession session, ValPathRelType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValPathRelType")
    void deleteValPathRelType(ClientSession session, ValPathRelType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCableTypes")
    CableTypes addCableTypes(ClientSession session, CableTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteCableTypes")
    void deleteCableTypes(ClientSession session, CableTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCableVendors")
    CableVendors addCableVendors(ClientSession session, CableVendors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteCableVendors")
    void deleteCableVendors(ClientSession session, CableVendors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValLegStatus")
    ValLegStatus addValLegStatus(ClientSession session, ValLegStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValLegStatus")
    void deleteValLegStatus(ClientSession session, ValLegStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValLegType")
    ValLegType addValLegType(ClientSession session, ValLegType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValLegType")
    void deleteValLegType(ClientSession session, ValLegType item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSvcPriority")
    SvcPriority addSvcPriority(ClientSession session, SvcPriority item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteSvcPriority")
    void deleteSvcPriority(ClientSession session, SvcPriority item)
        throws RemoteException;
}
