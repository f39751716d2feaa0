/*
 * Serves a fixed string as a ReaderSource; each getReader call returns a fresh StringReader that
 * starts at the string's first character.
 */
package lanvonex.components.io;

import java.io.Reader;
import java.io.StringReader;

public class StringReaderSource
implements ReaderSource
{
    private String string;

    public StringReaderSource ( String string )
    {
        this.string = string;
    }

    public Reader getReader ()
    {
        return new StringReader( string );
    }
}
