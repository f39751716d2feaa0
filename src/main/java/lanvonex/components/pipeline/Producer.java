package lanvonex.components.pipeline;

/**
 * Generators and transformers are wired in DefaultPipelineFactory before execute runs.
 */
public interface Producer
{
    // Tell the producer where to stream its data to.
    public abstract void setConsumer ( Consumer consumer )
        throws Exception;
}
