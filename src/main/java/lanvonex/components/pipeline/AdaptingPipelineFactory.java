/*
 * Wraps pipelines from a delegate factory so that the source, sink and context can each be
 * converted by an optional adapter before the delegate pipeline runs. Each adapter is read through
 * its getter when execute runs, not when the pipeline is created. Changing an adapter on the
 * factory therefore also affects pipelines that were already handed out.
 */
package lanvonex.components.pipeline;

import java.util.Map;

import lanvonex.components.adapter.Adapter;

public class AdaptingPipelineFactory
implements PipelineFactory
{
    private PipelineFactory delegate;
    private Adapter sourceAdapter;
    private Adapter sinkAdapter;
    private Adapter contextAdapter;

    public Pipeline newPipeline ()
    throws Exception
    {
        // The delegate pipeline is built once for each newPipeline call, and every execute on the
        // returned wrapper reuses it.
        final Pipeline delegatePipeline = getDelegate().newPipeline();

        return
            new Pipeline()
            {
                public void execute ( Object source, Object sink, Map context )
                throws Exception
                {
                    if ( getSourceAdapter() != null )
                    {
                        source = getSourceAdapter().adapt( source );
                    }

                    if ( getSinkAdapter() != null )
                    {
                        sink = getSinkAdapter().adapt( sink );
                    }

                    if ( getContextAdapter() != null )
                    {
                        // The context adapter must return a Map, such as the one ContextAdapter
                        // builds; otherwise the cast fails before the delegate runs.
                        context = (Map) getContextAdapter().adapt( context );
                    }

                    delegatePipeline.execute( source, sink, context );
                }
            };
    }

    public void setDelegate ( PipelineFactory delegate )
    {
        this.delegate = delegate;
    }

    public PipelineFactory getDelegate ()
    {
        return delegate;
    }

    public void setSourceAdapter ( Adapter sourceAdapter )
    {
        this.sourceAdapter = sourceAdapter;
    }

    public Adapter getSourceAdapter ()
    {
        return sourceAdapter;
    }

    public void setSinkAdapter ( Adapter sinkAdapter )
    {
        this.sinkAdapter = sinkAdapter;
    }

    public Adapter getSinkAdapter ()
    {
        return sinkAdapter;
    }

    public void setContextAdapter ( Adapter contextAdapter )
    {
        this.contextAdapter = contextAdapter;
    }

    public Adapter getContextAdapter ()
    {
        return contextAdapter;
    }
}
