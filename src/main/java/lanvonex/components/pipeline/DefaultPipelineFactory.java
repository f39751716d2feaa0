/*
 * Assembles a chain made of one generator, any number of transformers in list order, and one
 * serializer, linking each producer to the next stage when the pipeline is built. The returned
 * pipeline first gives the context to every stage that accepts one. It then points the serializer
 * at the sink and finally starts the generator on the source, which pushes data down the chain.
 * Stages are created once per newPipeline call, so a returned pipeline reuses the same stage
 * objects on every execute.
 */
package lanvonex.components.pipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvonex.components.context.Contextualizable;

public class DefaultPipelineFactory
implements PipelineFactory
{
    private GeneratorFactory generatorFactory;
    private List transformerFactories;
    private SerializerFactory serializerFactory;

    public Pipeline newPipeline ()
    throws Exception
    {
        // define as final in order to include in inner Pipeline class
        final Generator generator = getGeneratorFactory().newGenerator();
        // Tracks the last producer so that each new stage becomes its consumer; with no
        // transformers, the generator feeds the serializer directly.
        Producer previous = generator;

        final Transformer [] transformers = new Transformer[ getTransformerFactories().size() ];

        for ( int i = 0; i < transformers.length; ++i )
        {
            TransformerFactory transformerFactory = (TransformerFactory) getTransformerFactories().get( i );
            transformers[ i ] = transformerFactory.newTransformer();
            previous.setConsumer( transformers[ i ] );
            previous = transformers[ i ];
        }

        final Serializer serializer = getSerializerFactory().newSerializer();
        previous.setConsumer( serializer );

        return
            new Pipeline()
            {
                public void execute (
                    Object source,
                    Object sink,
                    Map context
                )
                throws Exception
                {
                    contextualize( generator, context );

                    for ( int i = 0; i < transformers.length; ++i )
                    {
                        contextualize( transformers[ i ], context );
                    }

                    contextualize( serializer, context );

                    // The sink must be set before generation starts, because the generator pushes
                    // data through to the serializer as soon as generateFrom runs.
                    serializer.serializeTo( sink );
                    generator.generateFrom( source );
                }

                private void contextualize ( Object target, Map context )
                {
                    if ( target instanceof Contextualizable )
                    {
                        ( (Contextualizable) target ).setContext( context );
                    }
                }
            };
    }

    public void setGeneratorFactory ( GeneratorFactory generatorFactory )
    {
        this.generatorFactory = generatorFactory;
    }

    public GeneratorFactory getGeneratorFactory ()
    {
        return generatorFactory;
    }

    public void setTransformerFactories ( List transformerFactories )
    {
        this.transformerFactories = transformerFactories;
    }

    public List getTransformerFactories ()
    {
        // Created lazily so that addTransformerFactory works without an earlier setter call; an
        // empty list gives a chain straight from generator to serializer.
        if ( transformerFactories == null ) transformerFactories = new ArrayList();
        return transformerFactories;
    }

    public void addTransformerFactory ( TransformerFactory transformerFactory )
    {
        getTransformerFactories().add( transformerFactory );
    }

    public void setSerializerFactory ( SerializerFactory serializerFactory )
    {
        this.serializerFactory = serializerFactory;
    }

    public SerializerFactory getSerializerFactory ()
    {
        return serializerFactory;
    }
}
