/*
 * Opens a FileWriter on the given File; the caller owns the returned writer and must close it.
 */
package lanvonex.components.adapter;

import java.io.File;
import java.io.FileWriter;

public class File2WriterAdapter
implements Adapter
{
    public File2WriterAdapter () {}

    public Object adapt ( Object source )
    throws Exception
    {
        return new FileWriter( (File) source );
    }
}
