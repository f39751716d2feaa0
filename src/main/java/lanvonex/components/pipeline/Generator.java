package lanvonex.components.pipeline;

/**
 * First stage of a chain, and it starts the data flow into its consumer.
 */
public interface Generator
extends Producer
{
    // Stream data from source into consumer.
    public abstract void generateFrom ( Object source )
        throws Exception;
}
