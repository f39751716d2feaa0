/*
 * Wraps a String in a new StringReaderSource; any input that is not a String fails the cast.
 */
package lanvonex.components.adapter;

import lanvonex.components.io.StringReaderSource;

public class String2ReaderSourceAdapter
implements Adapter
{
    public Object adapt ( Object source )
    throws Exception
    {
        return new StringReaderSource( (String) source );
    }
}
