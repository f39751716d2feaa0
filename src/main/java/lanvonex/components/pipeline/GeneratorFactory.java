/*
 * Creates a Generator; DefaultPipelineFactory calls it once for each pipeline it builds.
 */
package lanvonex.components.pipeline;

public interface GeneratorFactory
{
    public abstract Generator newGenerator ()
        throws Exception;
}
