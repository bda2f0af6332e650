/*
 * Pairs the A-side and Z-side ports of one wiring link. Both ends are fixed when the object is
 * built, and no setters exist.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

public class PortWiringWrapper implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private PortWrapper aSidePort;

  private PortWrapper zSidePort;

  /**
   * Leaves both sides null; only code inside the class can call it.
   */
  private PortWiringWrapper() {
    super();
  }

  public PortWiringWrapper(PortWrapper aSidePort, PortWrapper zSidePort) {
    this.aSidePort = aSidePort;
    this.zSidePort = zSidePort;
  }

  public PortWrapper getaSidePort() {
    return aSidePort;
  }

  public PortWrapper getzSidePort() {
    return zSidePort;
  }
}
