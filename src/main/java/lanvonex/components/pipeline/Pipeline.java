package lanvonex.components.pipeline;

import java.util.Map;

/**
 * Stages from DefaultPipelineFactory are built once per pipeline, so repeated execute calls reuse
 * them.
 */
public interface Pipeline
{
    // Executes the pipeline, streaming data from source to sink
    // configured with the context.  The types of the source and sink objects
    // are determined by the implementation.
    public abstract void execute ( Object source, Object sink, Map context )
        throws Exception;
}
