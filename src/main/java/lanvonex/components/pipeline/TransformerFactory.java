/*
 * Creates a Transformer; DefaultPipelineFactory calls each registered factory once per pipeline.
 */
package lanvonex.components.pipeline;

public interface TransformerFactory
{
    public abstract Transformer newTransformer ()
        throws Exception;
}
