package lanvonex.components.xml.sax.pipeline;

import java.util.Map;

import org.xml.sax.SAXException;

import lanvonex.components.adapter.Adapter;

/**
 * A Adapting SAXPipelineFactory executes the created SAX-Pipeline with adapted
 * source, sink and context objects.
 * <p>
 * <b>Note:</b> To make use of the adaption possibilities that this factory provides,
 * the adapters are required to be idemponent, that is, multiple adaptations of the
 * same object must result in the same adapted object!
 */
public class AdaptingSAXPipelineFactory implements SAXPipelineFactory {

    private SAXPipelineFactory delegate;
    private Adapter sourceAdapter;
    private Adapter sinkAdapter;
    private Adapter contextAdapter;

    /**
     * Creates a new instance of the <i>delegate</i> SAXPipelineFactory and decorates
     * the resulting SAXPipeline.
     */
    public SAXPipeline newPipeline() throws SAXException {
        // The delegate pipeline is built once, here, and every process call on the returned
        // pipeline reuses it. The delegate factory must be set before newPipeline is called.
        SAXPipeline delegatePipeline = getDelegate().newPipeline();
        // the decorating pipeline adapters source, sink and context object before
        // sending it to one of the backing delegate pipelines
        return new SAXPipeline() {
            public void process(Object source, Object sink, Map context) throws SAXException {
                try {
                    // The adapters are read on each process call, not when the pipeline is
                    // created, so changing an adapter also affects pipelines that already exist. A
                    // null adapter passes its object through unchanged.
                    if (getSourceAdapter() != null) source = getSourceAdapter().adapt(source);
                    if (getSinkAdapter() != null) sink = getSinkAdapter().adapt(sink);
                    // The context adapter must return a Map, or the cast fails and that failure is
                    // wrapped below.
                    if (getContextAdapter() != null) context = (Map) getContextAdapter().adapt(context);
                    delegatePipeline.process(source, sink, context);
                } catch (Exception x) {
                    // Every failure is wrapped here, including a SAXException from the delegate.
                    // The original exception stays reachable as the cause.
                    throw new SAXException("Error executing pipeline: " + x.getMessage(), x);
                }
            }
        };
    }

    /**
     * Sets the <i>delegate</i> pipeline factory to which the create of the backing
     * delegate pipeline and execution of that delegate pipeline is delegated.
     * @param saxp the delegate SAXPipelineFactory
     */
    public void setDelegate(SAXPipelineFactory saxp) {
        this.delegate = saxp;
    }

    /**
     * Returns the <i>delegate</i> pipeline factory.
     * @return the <i>delegate</i> pipeline factory
     */
    public SAXPipelineFactory getDelegate() {
        return this.delegate;
    }

    /**
     * Sets the source object adapter, that is, the adapter that adapts the source
     * object before it is sent to the backing delegate SAXPipeline.
     * @param sourceAdapter the source adapter
     */
    public void setSourceAdapter(Adapter sourceAdapter) {
        this.sourceAdapter = sourceAdapter;
    }

    /**
     * Returns the source object adapter
     * @return source object adapter
     */
    public Adapter getSourceAdapter() {
        return this.sourceAdapter;
    }

    /**
     * Sets the sink object adapter, that is, the adapter that adapts the sink
     * object before it is sent to the backing delegate SAXPipeline.
     * @param sinkAdapter the sink adapter
     */
    public void setSinkAdapter(Adapter sinkAdapter) {
        this.sinkAdapter = sinkAdapter;
    }

    /**
     * Returns the sink object adapter
     * @return sink object adapter
     */
    public Adapter getSinkAdapter() {
        return this.sinkAdapter;
    }

    /**
     * Sets the context object adapter, that is, the adapter that adapts the context
     * object before it is sent to the backing delegate SAXPipeline.
     * @param contextAdapter the context adapter
     */
    public void setContextAdapter(Adapter contextAdapter) {
        this.contextAdapter = contextAdapter;
    }

    /**
     * Returns the context object adapter
     * @return context object adapter
     */
    public Adapter getContextAdapter() {
        return this.contextAdapter;
    }
}
