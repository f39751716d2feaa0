/*
 * Converts one object into another; implementations may throw any checked exception.
 */
package lanvonex.components.adapter;

public interface Adapter
{
    public abstract Object adapt ( Object source )
        throws Exception;
}
