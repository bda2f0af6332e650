package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.PathBusiness;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.PathRelationshipItem;
import com.pellero.middle.transport.XngObject;

/**
 * Import processor for circuit paths. On delete it first unlinks the path from the
 * member and next paths of its channels and removes its relationships, then deletes
 * the path's meta data and its archive path.
 */
public class PathProcessor extends MetaDataImportProcessor {


	//--------------------------------------------------------------------------------
	// Public
	//--------------------------------------------------------------------------------
	/**
	 * Deletes the path after removing its references to other paths.
	 */
	@Override
	public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
		// The bean from the superclass is used as PathBusiness for both reads and updates.
		PathBusiness pathBean = (PathBusiness) getBean();
		
		XngInstanceKey pathKey = (XngInstanceKey) dataObjectKey;
		CircPathItem thePath = (CircPathItem) pathBean.getItem(session, pathKey.getInstId());
		
		PathChannels[] channels = thePath.getChannels();
		boolean needsUpdate = false;

		// Unlink the member and next paths of each channel from this path
		for (PathChannels channel : channels) {
			// Zero means no linked path. The child's elements are unlinked first, then the channel
			// reference is cleared on this path.
			if (channel.getMEMBER_PATH_INST_ID() != 0) {
				unlinkChildPathElements(session, pathBean, pathKey.getInstId(), channel.getMEMBER_PATH_INST_ID());
				channel.setMEMBER_PATH_INST_ID(0);
				needsUpdate = true;
			}
			if(channel.getNEXT_PATH_INST_ID() != 0) {
				unlinkChildPathElements(session, pathBean, pathKey.getInstId(), channel.getNEXT_PATH_INST_ID());
				channel.setNEXT_PATH_INST_ID(0);
				needsUpdate = true;
			}
		}

		// Mark every relationship of the path as deleted
		PathRelationshipItem[] items = thePath.getRelationships();
		// Every relationship is flagged, so a path with any relationship is always updated.
		for (PathRelationshipItem item : items) {
			item.setDeleted(true);
			needsUpdate = true;
		}
		
		if(needsUpdate) {
			boolean pathLocked = false;
			Lock lockBean = null;
	
			try {
				lockBean = getLockBean();
				// The lock is taken in the current transaction, and pathLocked is set only after
				// it succeeds, so finally unlocks only a lock that was actually taken.
				lockBean.lockInCurrentTransaction(session, 10, pathKey.getInstId());
				pathLocked = true;
				// The bypass is set only on the path being deleted, not on the child paths updated
				// in unlinkChildPathElements.
				thePath.setValidationBypass(true);
				pathBean.update(session, thePath);
			}
			finally {
				if (pathLocked) {
					lockBean.unlockInCurrentTransaction(session, 10, pathKey.getInstId());
				}
			}
		}

		// Clear the meta data for this path
		super.performDelete(session, dataObjectKey, dataObject);

		// Delete the archive path
		pathBean.deleteArchivePath(session, pathKey.getInstId());
	}

	/**
	 * Unlinks any child elements from a parent, this is done by finding all of the elements
	 * on a particular path whose pathId column matches the provided parent path id. Once
	 * those items are found their channel and path id are set to 0 and the child path is
	 * updated through the path bean.
	 *   
	 * @param session The current session used to perform any look
	 * @param pathBean The bean that will be used to fetch and update the path that will be dereference
	 * @param parentPathId The id of the parent path
	 * @param childPathId the id of the child path under the parent path
	 * 
	 * @throws Exception in case of fatal MT errors
	 */
	private void unlinkChildPathElements(ClientSession session, PathBusiness pathBean, int parentPathId, int childPathId) throws Exception {
		CircPathItem childPath = (CircPathItem) pathBean.getItem(session, childPathId);
		// A missing child path is skipped, and nothing is updated for it.
		if (childPath != null) {
			boolean needsUpdate = false;
			
			PathLegItem[] legs = childPath.getLegs();
			for(PathLegItem leg : legs) {
				PathElementItem[] items = leg.getElements();
				for(PathElementItem item : items) {
					// Only elements that carry a channel and point at this parent are cleared.
					// Elements linked to other paths are left alone.
					if(item.getCHAN_INST_ID() != 0 && item.getPATH_INST_ID() == parentPathId) {
						item.setCHAN_INST_ID(0);
						item.setPATH_INST_ID(0);
						needsUpdate = true;
					}
				}
			}
			
			if(needsUpdate) {
				boolean pathLocked = false;
				Lock lockBean = null;
		
				try {
					lockBean = getLockBean();
					lockBean.lockInCurrentTransaction(session, 10, childPathId);
					pathLocked = true;
					pathBean.update(session, childPath);
				}
				finally {
					if (pathLocked) {
						lockBean.unlockInCurrentTransaction(session, 10, childPathId);
					}
				}
			}
		}
	}
}
