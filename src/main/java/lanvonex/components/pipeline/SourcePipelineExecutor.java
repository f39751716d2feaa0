/*
 * Runs a pipeline on a source and context given by the caller and returns the resulting object.
 */
package lanvonex.components.pipeline;

import java.util.Map;

public interface SourcePipelineExecutor
{
    public abstract Object executePipeline ( Object source, Map context )
        throws Exception;
}
