package lanvonex.components.xml.sax.pipeline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.SAXException;

import lanvonex.components.context.Contextualizable;
import lanvonex.components.xml.sax.SAXProducer;
import lanvonex.components.xml.sax.pipeline.generator.SAXGenerator;
import lanvonex.components.xml.sax.pipeline.generator.SAXGeneratorFactory;
import lanvonex.components.xml.sax.pipeline.serializer.SAXSerializer;
import lanvonex.components.xml.sax.pipeline.serializer.SAXSerializerFactory;
import lanvonex.components.xml.sax.pipeline.transformer.SAXTransformer;
import lanvonex.components.xml.sax.pipeline.transformer.SAXTransformerFactory;

/**
 * A DefaultSAXPipelineFactory is a SAXPipelineFactory that composes one Generator,
 * none or more Transformers, and one Serializer. The components are contextualized
 * with the context passed to the SAXPipeline's <i>process</i> method.
 */
public class DefaultSAXPipelineFactory implements SAXPipelineFactory {

    private SAXGeneratorFactory generatorFactory;
    private Collection transformerFactories;
    private SAXSerializerFactory serializerFactory;

    /**
     * Creates a new Generator, Transformer(s), and Serializer and constructs a Pipeline
     * from those components. The contextualization of the components is delegated
     * until the SAX-Events processing takes place.
     */
    public SAXPipeline newPipeline() throws SAXException {

        // create and wire the pipeline components
        SAXGenerator generator = getGeneratorFactory().newInstance();
        // Wiring runs from front to back: the generator feeds the first transformer, and each
        // transformer feeds the next in the collection's iteration order. The last one feeds the
        // serializer. With no transformer factories, the generator feeds the serializer directly.
        SAXProducer prevProducer = generator;
        Iterator it = getTransformerFactories().iterator();
        Collection transformers = new ArrayList();
        // create the requested transformers and connect the ContentHandlers
        while (it.hasNext()) {
            SAXTransformerFactory tf = (SAXTransformerFactory) it.next();
            SAXTransformer transformer = tf.newInstance();
            // setContentHandler is called here, before any context exists. Components must not
            // depend on the context when they are wired.
            prevProducer.setContentHandler(transformer);
            prevProducer = transformer;
            transformers.add(transformer);
        }
        SAXSerializer serializer = getSerializerFactory().newInstance();
        prevProducer.setContentHandler(serializer);

        // Note: components are now wired, but not setup with the Contexts yet!
        // The Contexts are delayed to be prepared until the execution of 'process'.

        // Returen a Pipeline Interface that allows process>1 execution of the pipeline
        return new SAXPipeline() {
            // The same component instances serve every process call. Each call sets the context
            // again on every Contextualizable component, in chain order, before any event is sent.
            public void process(Object source, Object sink, Map context) throws SAXException {
                try {
                    // contextualize the generator
                    contextualize(generator, context);
                    // contextualize the transformersm
                    Iterator transIt = transformers.iterator();
                    while (transIt.hasNext()) contextualize(transIt.next(), context);
                    // contextualize the serializer
                    contextualize(serializer, context);
                    // start the processing
                    serializer.serializeTo(sink);
                    // serializeTo must run first so that the end of the chain has its output
                    // handler for this sink before generateFrom starts pushing events through it.
                    generator.generateFrom(source);
                } catch (Exception x) {
                    throw new SAXException("Error processing pipeline: " + x.getMessage(), x);
                }
            }

            // Components that are not Contextualizable are skipped. A null context is passed on as
            // it is.
            private void contextualize(Object component, Map context) {
                if (component instanceof Contextualizable) {
                    ((Contextualizable) component).setContext(context);
                }
            }
        };
    }

    /**
     * Sets the SAXGeneratorFactory for the created pipelines
     * @param factory the SAXGeneratorFactory
     */
    public void setGeneratorFactory(SAXGeneratorFactory factory) {
        this.generatorFactory = factory;
    }

    /**
     * Returns the SaxGeneratorFactory for the created pipelines
     * @return the SaxGeneratorFactory
     */
    public SAXGeneratorFactory getGeneratorFactory() {
        return this.generatorFactory;
    }

    /**
     * Sets the SAXSerializerFactory factory for the created pipelines
     * @param factory the SAXSerializerFactory
     */
    public void setSerializerFactory(SAXSerializerFactory factory) {
        this.serializerFactory = factory;
    }

    /**
     * Returns the SaxSerializerFactory for the created pipelines
     * @return the SAXSerializerFactory
     */
    public SAXSerializerFactory getSerializerFactory() {
        return this.serializerFactory;
    }

    /**
     * Sets the collection of SAXTransformerFactories
     * @param collection the collection of SAXTransformerFactories
     */
    public void setTransformerFactories(Collection collection) {
        this.transformerFactories = collection;
    }

    /**
     * Returns the collection (Lazy Loading) of SAXTransformerFactories
     * @return the collection of SAXTransformerFactories
     */
    public Collection getTransformerFactories() {
        // The list is created on first access, so newPipeline and addTransformerFactory never see
        // a null collection.
        if (transformerFactories == null) transformerFactories = new ArrayList();
        return transformerFactories;
    }

    /**
     * Appends a TransformerFactory to this factory
     * @param factory the transformer factory to be appended
     */
    public DefaultSAXPipelineFactory addTransformerFactory(SAXTransformerFactory factory) {
        getTransformerFactories().add(factory);
        return this;
    }
}
