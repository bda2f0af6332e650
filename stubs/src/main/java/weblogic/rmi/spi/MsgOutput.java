/* Stand-in for the application server's interface weblogic.rmi.spi.MsgOutput: signatures the generated skeletons compile against; nothing runs through it. */
package weblogic.rmi.spi;

import java.io.DataOutput;
import java.io.IOException;

public interface MsgOutput extends DataOutput
{
    void writeObject(Object object, Class declaredClass) throws IOException;
}
