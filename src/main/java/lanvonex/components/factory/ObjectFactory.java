/*
 * Supplies an object on demand; the executors use it to obtain sources and sinks.
 */
package lanvonex.components.factory;

public interface ObjectFactory
{
    public abstract Object newInstance ()
        throws Exception;
}
