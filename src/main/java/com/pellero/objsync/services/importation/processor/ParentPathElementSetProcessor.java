/*
 * Links the elements of one child path to channels on their parent paths. Wrappers in the element
 * set are indexed by a "leg|channel" key, and the child path's legs are walked to find elements
 * with the same key. Each matched element is copied into a sparse update item that takes the
 * matching parent channel's id and name and the wrapper's connect type. When that parent channel
 * has an empty slot suited to the child's root deploy status, the child's id is written into it
 * and the parent path is updated under a lock. The collected legs are then saved to the child path
 * under a lock that the finally block releases, and exists always reports false.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.EquipAdmin;
import com.pellero.middle.session.EquipAdminHome;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.Path;
import com.pellero.middle.session.PathHome;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.util.DeployStatusRootTypes;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Handles only inserts here; all the work is in executeInsert.
 */
public class ParentPathElementSetProcessor extends AbstractImportProcessor {
    
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ParentPathElementSetProcessor.class);
    
    /**
     * MessageFormat pattern that joins leg name and channel number, e.g. leg "L1" with channel 5
     * gives "L1|5"; wrappers and child elements both build keys with it so they can be compared.
     */
    private static final String NAME = "{0}|{1}";

    /**
     * Creates a new Path session bean per call and rethrows any failure unchecked after logging
     * it.
     */
    public EJBObject getBean() {
        PathHome pathHome = (PathHome)serviceLocator.lookUpRemoteHome(PathHome.class);
        try {
            Path pathBean = pathHome.create();
            return pathBean;
        }
        catch (Exception e) {
            String message = "There was an error looking up the Path bean";
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }
    
    /**
     * Supplies the deploy status list; a new bean is created on each call.
     */
    private EquipAdmin getAdminBean() {
        EquipAdminHome home = (EquipAdminHome)serviceLocator.lookUpRemoteHome(EquipAdminHome.class);
        try {
            EquipAdmin bean = home.create();
            return bean;
        }
        catch (Exception e) {
            String message = "There was an error looking up the Equip Admin bean";
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    /**
     * Always false, whatever the element set holds.
     */
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        return false;
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException {
        Path pathBean = (Path)bean;
        ParentPathElementSet elementSet = (ParentPathElementSet)dataObject;
        // A later wrapper with the same leg and channel replaces an earlier one, so only the last
        // one per key is applied.
        Map<String, ParentPathElementWrapper> elementMap = new HashMap<String, ParentPathElementWrapper>(elementSet.size());
        ParentPathElementWrapper[] elements = elementSet.getElements();
        for (ParentPathElementWrapper element : elements) {
            String legName = element.getLegName();
            int elementName = element.getEndPoint().getCHANNEL_USED();
            String keyName = MessageFormat.format(NAME, legName, elementName);
            elementMap.put(keyName, element);
        }
        int childPathInstId = elementSet.getPathInstId();
        // pathLocked records whether the child lock was taken, so the finally block unlocks only
        // what was locked.
        boolean pathLocked = false;
        Lock lockBean = null;
        try {
            lockBean = getLockBean();
            CircPathItem childPath = pathBean.getItem(session, childPathInstId);
            EquipAdmin adminBean = getAdminBean();
            // Maps the child's status name to its root status; if no entry matches, rootStatus
            // stays null when the pending and active checks below run.
            ValDeployStatus [] deployStatuses = adminBean.getDeployStatus(session);
            String rootStatus = null;
            for (ValDeployStatus deployStatus : deployStatuses) {
                if (deployStatus.getSTATUS_NAME().equals(childPath.getSTATUS())) {
                    rootStatus = deployStatus.getROOT_STATUS();
                    break;
                }
            }
            // The update item starts with dirty flags cleared and only the instance id set; legs
            // are attached just before the save.
            CircPathItem updatePath = new CircPathItem();
            updatePath.setCIRC_PATH_INST_ID(childPath.getCIRC_PATH_INST_ID());
            updatePath.setDirtyFlags(false);
            PathLegItem [] sourceLegs = childPath.getLegs();
            List<PathLegItem> updateLegs = new ArrayList<PathLegItem>(10);
            for (PathLegItem sourceLeg : sourceLegs) {
                PathLegItem updateLeg = new PathLegItem();
                updateLeg.setLEG_INST_ID(sourceLeg.getLEG_INST_ID());
                updateLeg.setDirtyFlags(false);
                PathElementItem [] sourceElements = sourceLeg.getElements();
                List<PathElementItem> targetElements = new ArrayList<PathElementItem>(sourceElements.length);
                for (PathElementItem sourceElement : sourceElements) {
                    String sourceKey = MessageFormat.format(NAME, sourceLeg.getLEG_NAME(), sourceElement.getCHANNEL_USED());
                    if (elementMap.containsKey(sourceKey)) {
                        PathElementItem updateElement = new PathElementItem();
                        updateElement.setELEMENT_TYPE(sourceElement.getELEMENT_TYPE());
                        updateElement.setELEMENT_INST_ID(sourceElement.getELEMENT_INST_ID());
                        updateElement.setDirtyFlags(false);
                        ParentPathElementWrapper parentPathElementWrapper = elementMap.get(sourceKey);
                        // The parent path is fetched again for every matched element, even when
                        // several elements share one parent.
                        CircPathItem parentPath = pathBean.getItem(session, parentPathElementWrapper.getParentPathInstId());
                        PathChannels [] channels = parentPath.getChannels();
                        // Only the first channel whose number equals the wrapper's end-point
                        // channel is used; if none matches, the element is still added, but
                        // without a channel id or name.
                        for (PathChannels channel : channels) {
                            if (channel.getCHANNEL_USED() != parentPathElementWrapper.getEndPoint().getCHANNEL_USED()) {
                                continue;
                            }
                            
                            updateElement.setCHAN_INST_ID(channel.getCHAN_INST_ID());
                            updateElement.setCHANNEL_NAME(channel.getCHAN_NAME());
                            // link the child path into the parent path's channel if not linked yet
                            boolean needToUpdateParent = false;
                            // A pending root status fills an empty next-path slot and an active
                            // one fills an empty member-path slot; a non-zero slot is left alone.
                            // E.g. pending with NEXT_PATH_INST_ID 0 writes childPathInstId there
                            // and triggers a parent update.
                            if (channel.getNEXT_PATH_INST_ID() == 0
                                    && DeployStatusRootTypes.isPending(rootStatus)) {
                                channel.setNEXT_PATH_INST_ID(childPathInstId);
                                needToUpdateParent = true;
                            }
                            else if (channel.getMEMBER_PATH_INST_ID() == 0
                                    && DeployStatusRootTypes.isActive(rootStatus)) {
                                channel.setMEMBER_PATH_INST_ID(childPathInstId);
                                needToUpdateParent = true;
                            }
                                
                            if (needToUpdateParent) {
                                // parentLocked makes the unlock run only after a successful lock;
                                // the parent is saved with validation bypassed.
                                boolean parentLocked = false;
                                try {
                                    parentPath.setValidationBypass(true);
                                    lockBean.lockInCurrentTransaction(session, 10, parentPath.getInstId());
                                    parentLocked = true;
                                    pathBean.update(session, parentPath);
                                }
                                finally {
                                    if (parentLocked) {
                                        lockBean.unlockInCurrentTransaction(session, 10, parentPath.getInstId());
                                    }
                                }
                            }
                            break;
                        }
                        updateElement.setCONNECT_TYPE(parentPathElementWrapper.getConnectType());
                        targetElements.add(updateElement);
                    }
                }
                
                // Legs with no matched elements are left out of the update.
                if (targetElements.size() > 0) {
                    updateLeg.setElements(targetElements.toArray(new PathElementItem[0]));
                    updateLegs.add(updateLeg);
                }
            }
            updatePath.setLegs(updateLegs.toArray(new PathLegItem[0]));
            // The child path is locked only after every parent update is done, right before its
            // own save.
            lockBean.lockInCurrentTransaction(session, 10, childPathInstId);
            pathLocked = true;
            pathBean.update(session, updatePath);
        }
        catch (Exception e) {
            // When a RemoteException carries a detail, that detail's message goes into the
            // warning, while the original exception stays as its cause.
            Throwable cause = e;
            if (e instanceof RemoteException && ((RemoteException)e).detail != null) {
                cause = ((RemoteException)e).detail;
            }
            long errorId = -281380485922770L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Parent Path Elements", elementSet.getName(), cause.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
        finally {
            // A failed unlock is logged and not rethrown, so it neither replaces a thrown warning
            // nor stops the return.
            if (pathLocked) {
                try {
                    lockBean.unlockInCurrentTransaction(session, 10, childPathInstId);
                }
                catch (Exception e) {
                    Throwable cause = e;
                    if (e instanceof RemoteException) {
                        cause = ((RemoteException)e).detail;
                    }
                    log.error("Error while trying to unlock Path : " + elementSet.getName(), cause);
                }
            }
        }
        // Returns the shared NULL key rather than a key describing the element set.
        return new ImportKey[]{ImportKey.NULL};
    }
}
