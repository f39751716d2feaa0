package lanvonex.components.pipeline;

/**
 * Last stage of a chain, and its sink is set before the generator starts.
 */
public interface Serializer
extends Consumer
{
    // Tell the serializer where to write its output.
    public abstract void serializeTo ( Object sink )
        throws Exception;
}
