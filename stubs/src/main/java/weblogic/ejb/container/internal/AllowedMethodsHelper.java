/* Stand-in for the application server's class weblogic.ejb.container.internal.AllowedMethodsHelper: keeps, per thread, the stack of beans whose methods are running. */
package weblogic.ejb.container.internal;

import java.util.ArrayDeque;
import java.util.Deque;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public final class AllowedMethodsHelper
{
    private static final ThreadLocal<Deque<WLEnterpriseBean>> BEANS = new ThreadLocal<Deque<WLEnterpriseBean>>()
    {
        @Override
        protected Deque<WLEnterpriseBean> initialValue()
        {
            return new ArrayDeque<WLEnterpriseBean>();
        }
    };

    private AllowedMethodsHelper()
    {
    }

    public static void pushBean(WLEnterpriseBean bean)
    {
        BEANS.get().push(bean);
    }

    public static void popBean()
    {
        BEANS.get().pop();
    }
}
