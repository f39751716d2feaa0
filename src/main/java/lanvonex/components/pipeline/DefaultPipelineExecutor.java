/*
 * Runs a pipeline without a source from the caller by taking one from a source factory. It then
 * reuses the parent's flow, which builds a pipeline and a sink, runs the pipeline and returns the
 * sink.
 */
package lanvonex.components.pipeline;

import java.util.Map;

import lanvonex.components.factory.ObjectFactory;

public class DefaultPipelineExecutor
extends DefaultSourcePipelineExecutor
implements PipelineExecutor
{
    private ObjectFactory sourceFactory;

    public DefaultPipelineExecutor () {}

    public DefaultPipelineExecutor ( PipelineFactory pipelineFactory, ObjectFactory sourceFactory, ObjectFactory sinkFactory )
    {
        super( pipelineFactory, sinkFactory );
        setSourceFactory( sourceFactory );
    }

    public Object executePipeline ( Map context )
    throws Exception
    {
        // A new source is requested from the factory on every call.
        return super.executePipeline( getSourceFactory().newInstance(), context );
    }

    public void setSourceFactory ( ObjectFactory sourceFactory )
    {
        this.sourceFactory = sourceFactory;
    }

    public ObjectFactory getSourceFactory ()
    {
        return sourceFactory;
    }
}
