/* Stand-in for the application server's class weblogic.rmi.internal.Skeleton: base class the generated skeletons extend; nothing runs through it. */
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public abstract class Skeleton
{
    public abstract OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response,
        Object target) throws Exception;

    public abstract Object invoke(int methodIndex, Object[] args, Object target) throws Exception;

    protected void associateResponseData(InboundRequest request, OutboundResponse response)
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
