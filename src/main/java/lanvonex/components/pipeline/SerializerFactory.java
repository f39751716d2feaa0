/*
 * Creates a Serializer; DefaultPipelineFactory calls it once for each pipeline it builds.
 */
package lanvonex.components.pipeline;

public interface SerializerFactory
{
    public abstract Serializer newSerializer ()
        throws Exception;
}
