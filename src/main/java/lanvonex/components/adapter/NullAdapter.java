/*
 * Returns its input unchanged; it holds no state, so one shared instance is enough.
 */
package lanvonex.components.adapter;

public class NullAdapter
implements Adapter
{
    private static final NullAdapter instance = new NullAdapter();

    public static NullAdapter getInstance()
    {
        return instance;
    }

    public Object adapt ( Object source )
    {
        return source;
    }
}
