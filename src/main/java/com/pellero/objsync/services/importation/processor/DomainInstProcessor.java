/*
 * Imports domains through the remote Administration bean, and deletes them by instance id. Before
 * a domain is added, executeInsert gives it user-profile mappings. The logged-in user always gets
 * the SUPERUSER profile. The user who submitted the import run additionally gets their default
 * profile for the session's database, when one exists and that user differs from the logged-in
 * user. Domains are never updated: executeUpdate does nothing, and both shouldUpdateIfExists and
 * supportsUpdate return false. exists and getXngKey let the import framework detect domains that
 * are already present.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ProfileInstHelper;
import com.pellero.middle.helper.jdbc.UserDbProfileHelper;
import com.pellero.middle.helper.jdbc.UserInstHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.DomainInstItem;
import com.pellero.middle.transport.UserDbProfileItem;
import com.pellero.middle.transport.UserInstItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.DomainInst;
import com.pellero.middle.transport.generated.ProfileInst;
import com.pellero.middle.transport.generated.UserDbProfile;
import com.pellero.middle.transport.generated.UserInst;
import com.pellero.middle.transport.generated.UserProfileDomainMap;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.XngImportRun;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.key.DomainImportKey;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

public class DomainInstProcessor extends AbstractImportUpdateProcessor
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(DomainInstProcessor.class);

    /**
     * Creates a new Administration bean on each call. A create failure is logged and rethrown as
     * an unchecked RuntimeException.
     */
    public javax.ejb.EJBObject getBean()

    {
        AdministrationHome ejbHome = (AdministrationHome) serviceLocator.lookUpRemoteHome(AdministrationHome.class);
        Administration ejb = null;
        try
        {
            ejb = ejbHome.create();
        } catch (Exception e)
        {
            log.error("Error looking up the AdministrationHome", e);
            throw new RuntimeException( e );
        }
        return ejb;
    }

    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, final EJBObject bean, final int runId)
            throws WarningImportException
    {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
        {
            @Override
            public ImportKey importObject(ClientSession session, XngObject dataObject, EJBObject bean)
                    throws WarningImportException
            {
                // This calls the base prepareForInsert directly, since this command does not
                // override it.
                super.prepareForInsert(session, dataObject);
                Administration adminBean = (Administration) bean;
                DomainInstItem domainItem = (DomainInstItem) dataObject;
                try
                {
                    String userName = session.getLoginName();
                    ProfileInstHelper profileInstHelper = new ProfileInstHelper(session.getAdminConnection());
                    // The query takes the first SUPERUSER profile and the first user whose name
                    // equals the login name. If either lookup is empty, indexing [0] throws, and
                    // the Throwable handler turns that into an import warning.
                    ProfileInst[] profiles = profileInstHelper.FindWhere("PROFILE_NAME='SUPERUSER'");
                    int superUserProfileId = profiles[0].getPROFILE_INST_ID();
                    UserInstHelper helper = new UserInstHelper(session.getAdminConnection());
                    UserInstItem[] users = (UserInstItem[]) helper.findWhere(session, "USER_NAME='" + escapeSqlLiteral(userName) + "'", new UserInstItem());
                    UserInstItem ourUser = users[0];

                    if( log.isDebugEnabled() )
                    	log.debug("Assigning superuser privilege to " + ourUser.getUSER_NAME() + " for domain " + domainItem.getDOMAIN_NAME());

                    // The list holds at most two mappings: the logged-in user's superuser mapping,
                    // plus optionally the submitting user's mapping.
                    List<UserProfileDomainMap> mapItems = new ArrayList<UserProfileDomainMap>(3);
                    UserProfileDomainMap userMapItem = addDomainProfileMapForUser(ourUser, superUserProfileId, session);
                    mapItems.add(userMapItem);
                    // DAOException is only logged here. The domain is still added, with just the
                    // superuser mapping.
                    try
                    {
                        XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
                        // runId identifies the import run. The run's user id gives the user who
                        // submitted it, who may not be the logged-in user.
                        XngImportRun xngImportRun = importRunDAO.get(runId, true, session.getAdminConnection().getConnection());
                        UserInst submittingUser = (UserInst) helper.FindByPrimaryKey(xngImportRun.getUserId());
                        UserInstItem submittingUserItem = new UserInstItem(submittingUser);

                        UserDbProfileHelper userDbProfileHelper = new UserDbProfileHelper(session.getAdminConnection());
                        // Looks up the submitting user's profiles for the session's database by
                        // user id and database name. Only the first row found is used.
                        UserDbProfile[] profiles1 = userDbProfileHelper.FindWhere("USER_INST_ID="+ submittingUserItem.getUSER_INST_ID()
                                +" AND DB_NAME='"+ escapeSqlLiteral(session.getDatabaseName()) + "'");
                        if(profiles1 != null && profiles1.length > 0)
                        {
                            if (log.isDebugEnabled())
                                log.debug("Assigning Profile Id : " + profiles1[0].getPROFILE_INST_ID() + " to User : " + submittingUserItem.getUSER_NAME() + " for Domain : " + domainItem.getDOMAIN_NAME());
                            UserProfileDomainMap mapItem = addDomainProfileMapForUser(submittingUserItem, profiles1[0].getPROFILE_INST_ID(), session);
                            // addDomainProfileMapForUser sets no domain id on either map. So when
                            // the submitting user is the logged-in user, the two maps count as the
                            // same and the second one is skipped.
                            if( userMapItem.getUSER_INST_ID() != mapItem.getUSER_INST_ID() || userMapItem.getDOMAIN_INST_ID() != mapItem.getDOMAIN_INST_ID() )
                                mapItems.add( mapItem );
                        }
                        else
                        {
                            log.warn("NO User-Domain-Profile mapping added : There were no default profiles found for User "
                                            + submittingUserItem.getUSER_NAME() + " on Datbase : " + session.getDatabaseName());
                        }
                    }catch(DAOException e)
                    {
                        log.error("Error assigning user to the domains", e);
                    }

                    if( log.isDebugEnabled() )
                    	log.debug("Adding domain : " + domainItem.getDOMAIN_NAME());
                    // The mappings must be attached before addDomainInst, so that the domain is
                    // created together with its user-profile mappings.
                    domainItem.setUserProfileDomainMap( ( UserProfileDomainMap[] )mapItems.toArray(new UserProfileDomainMap[0]) );
                    DomainInst addedDomain = adminBean.addDomainInst(session, domainItem);
                    // The key is built from the domain returned by the bean, not from the incoming
                    // item.
                    DomainImportKey key = new DomainImportKey(addedDomain);
                    return key;
                } catch (Throwable e)
                {
                    long errorId = -281380485922770L;
                    StringBuffer additionalMessage = new StringBuffer( 100 );
                    additionalMessage.append("[ Domain Item  : ").append(domainItem.getDOMAIN_NAME()).append("]");
                    String message = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                    new String[]
                                    { "Domain Item", additionalMessage.toString(), e.getMessage() }, session.getLocale());

                    WarningImportException warning = null;

                    warning = new WarningImportException(message, e, errorId);

                    log.warn(message, warning);
                    throw warning;
                }
            }

        };
        ImportKey mrgKey = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[]
        { mrgKey };

    }

    // Doubles single quotes so the value can be embedded in a quoted SQL literal.
    private static String escapeSqlLiteral(String value)
    {
        // For example, O'Brien becomes O''Brien. A null value is returned unchanged, and string
        // concatenation at the call sites then embeds the text null in the query.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception
    {
        // Deletes directly through the Administration bean. The key must be an XngInstanceKey, and
        // its instance id is the domain id passed to deleteDomainInst with a third argument of
        // true.
        Administration adminBean = (Administration) getBean();
        int domainId = ((XngInstanceKey) dataObjectKey).getInstId();
        adminBean.deleteDomainInst(session, domainId, true);

    }

    private UserProfileDomainMap addDomainProfileMapForUser(UserInstItem ourUser, int superUserProfileId, ClientSession session)
            throws RemoteException, NonfatalMTException
    {
        int userInstId = ourUser.getUSER_INST_ID();

        UserDbProfileItem userDbProfileItem = new UserDbProfileItem();
        userDbProfileItem.setDB_NAME(session.getDatabaseName());
        userDbProfileItem.setUSER_INST_ID( userInstId );
        userDbProfileItem.setPROFILE_INST_ID( superUserProfileId );
        userDbProfileItem.setNew(false);
        userDbProfileItem.setDatabaseName(session.getDatabaseName());

        // The map gets the user and the given profile, marked as a query domain with "Y" and
        // flagged as not modified. Despite the parameter name, the second caller passes the
        // submitting user's default profile here, not the superuser profile.
        UserProfileDomainMap mapItem = new UserProfileDomainMap();
        mapItem.setUSER_INST_ID(userInstId);
        mapItem.setPROFILE_INST_ID( superUserProfileId );
        mapItem.setIS_QUERY_DOMAIN("Y");
        mapItem.setModified(false);

        return mapItem;
    }

    /**
     * The import framework can call this, but it has no effect, in line with shouldUpdateIfExists
     * and supportsUpdate returning false.
     */
    @Override
    public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean)
            throws WarningImportException
    {
        // Domains are not updated.
    }

    @Override
    public boolean shouldUpdateIfExists()
    {
        return false;
    }

    /**
     * A found key means the domain exists, and ItemNotFoundException means it does not. A
     * LocatorException is rethrown as an unchecked RuntimeException, not as a
     * WarningImportException.
     */
    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException
    {
        boolean exists = false;
        try
        {
            IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();
            ImportObject importObject = new ImportObject(dataXngObject, session.getLocale());
            IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
            LocatorUtility.getInstance().findKey(idLocator, session);
            exists = true;
        } catch (LocatorException e)
        {
            String message = "Error finding IDLocator for " + dataXngObject.getClass();
            log.warn(message);
            throw new RuntimeException(message, e);
        } catch (ItemNotFoundException e)
        {
            exists = false;
        }

        return exists;
    }

    /**
     * The key comes straight from the data object, which must implement XngKeyProvider. The bean
     * is not consulted.
     */
    @Override
    public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException
    {
        return ( (XngKeyProvider) dataObject ).getXngKey();
    }

    @Override
    public boolean supportsUpdate()
    {
        return false;
    }

}
