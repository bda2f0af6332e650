package com.pellero.objsync.services.importation.undo;

import com.pellero.middle.session.ClientSession;

/**
 * prepareToUndo records that the undo has started. It must be called before undoImportRun, which
 * reverts the objects and records the outcome.
 */
public interface UndoEngine {
  /** Marks the undo of the import run as started. This method should be called
   * (probably by the importer) prior to calling undoImportRun.
   *
   * @param session the ClientSession which is requesting the undo operation
   * @param runId the ID of the import run to undo
   *
   */
  void prepareToUndo(ClientSession session, int runId)
    throws Exception;

  /**
   * Undoes an import of a given run: inserted objects are deleted and updated
   * objects are restored to their old values
   *
   * @param session the ClientSession which is requesting the undo operation
   * @param runId the ID of the import run to undo
   */
  void undoImportRun(ClientSession session, int runId)
    throws Exception;
}
