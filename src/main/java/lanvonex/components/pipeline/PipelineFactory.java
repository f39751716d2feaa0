/*
 * Builds a new Pipeline ready to execute; it may throw while building the stages.
 */
package lanvonex.components.pipeline;

public interface PipelineFactory
{
    public Pipeline newPipeline ()
        throws Exception;
}
