/* Stand-in for the application server's interface weblogic.ejb.container.interfaces.WLEnterpriseBean: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.interfaces;

public interface WLEnterpriseBean
{
    int __WL_getMethodState();

    void __WL_setMethodState(int state);
}
