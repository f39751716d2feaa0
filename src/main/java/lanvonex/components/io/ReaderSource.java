/*
 * Supplies a Reader over some character content on request.
 */
package lanvonex.components.io;

import java.io.Reader;

public interface ReaderSource
{
    public Reader getReader ();
}
