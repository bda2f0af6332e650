/* Stand-in for the application server's class weblogic.utils.StackTraceUtils: renders a throwable's stack trace as text for the generated EJB code. */
package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtils
{
    private StackTraceUtils()
    {
    }

    public static String throwable2StackTrace(Throwable throwable)
    {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }
}
