/*
 * Runs one pipeline for a given source. It asks the factory for a new pipeline, gets a sink from
 * the sink factory, executes the pipeline into that sink and returns the sink to the caller.
 */
package lanvonex.components.pipeline;

import java.util.Map;

import lanvonex.components.factory.ObjectFactory;

public class DefaultSourcePipelineExecutor
implements SourcePipelineExecutor
{
    private PipelineFactory pipelineFactory;
    private ObjectFactory sinkFactory;

    public DefaultSourcePipelineExecutor () {}

    public DefaultSourcePipelineExecutor ( PipelineFactory pipelineFactory, ObjectFactory sinkFactory )
    {
        setPipelineFactory( pipelineFactory );
        setSinkFactory( sinkFactory );
    }

    public Object executePipeline ( Object source, Map context )
    throws Exception
    {
        Pipeline pipeline = getPipelineFactory().newPipeline();
        // If execute throws, the sink is never returned, and nothing here closes it.
        Object sink = getSinkFactory().newInstance();

        pipeline.execute( source, sink, context );

        return sink;
    }

    public void setPipelineFactory ( PipelineFactory pipelineFactory )
    {
        this.pipelineFactory = pipelineFactory;
    }

    public PipelineFactory getPipelineFactory ()
    {
        return pipelineFactory;
    }

    public void setSinkFactory ( ObjectFactory sinkFactory )
    {
        this.sinkFactory = sinkFactory;
    }

    public ObjectFactory getSinkFactory ()
    {
        return sinkFactory;
    }
}
