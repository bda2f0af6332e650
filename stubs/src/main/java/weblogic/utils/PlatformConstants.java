/* Stand-in for the application server's interface weblogic.utils.PlatformConstants: the constant the generated EJB code uses. */
package weblogic.utils;

public interface PlatformConstants
{
    String EOL = System.getProperty("line.separator");
}
