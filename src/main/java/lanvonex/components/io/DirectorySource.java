/*
 * Supplies a directory, given as a File, on request.
 */
package lanvonex.components.io;

import java.io.File;

public interface DirectorySource
{
    public abstract File getDirectory ();
}
