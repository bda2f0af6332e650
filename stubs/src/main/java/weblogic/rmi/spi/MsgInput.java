/* Stand-in for the application server's interface weblogic.rmi.spi.MsgInput: signatures the generated skeletons compile against; nothing runs through it. */
package weblogic.rmi.spi;

import java.io.DataInput;
import java.io.IOException;

public interface MsgInput extends DataInput
{
    Object readObject(Class expectedClass) throws IOException, ClassNotFoundException;
}
