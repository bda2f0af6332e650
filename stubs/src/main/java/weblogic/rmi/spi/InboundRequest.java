/* Stand-in for the application server's interface weblogic.rmi.spi.InboundRequest: signatures the generated skeletons compile against; nothing runs through it. */
package weblogic.rmi.spi;

public interface InboundRequest
{
    MsgInput getMsgInput();
}
