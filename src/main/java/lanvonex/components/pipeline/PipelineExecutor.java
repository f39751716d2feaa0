/*
 * Runs a pipeline given only a context map and returns the resulting object.
 */
package lanvonex.components.pipeline;

import java.util.Map;

public interface PipelineExecutor
{
    public abstract Object executePipeline ( Map context )
        throws Exception;
}
