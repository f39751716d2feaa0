package lanvonex.components.xml.sax.pipeline;

import java.util.Map;

import org.xml.sax.SAXException;

/**
 * A SAXPipeline is based on the aproach "one Parser reading by push, and each
 * component relies its output by letting another component pushing from that component
 * which acts as it <i>has</i> been pulled". This might look confusing and superfluous
 * at a first sight, however, by wrapping components as pipeline is built of - the
 * <i>delayed in, eager out</i> approach - the component developer can setup preparations
 * on receiving a <i>setContentHandler</i> and save that ContentsHandler to be prepared
 * to receive the SAX-Events when he prepares the results and sends the content. Thus
 * the component reacts as it has received a pull, which actually has never been happened.
 * <p>
 * There are two aproaches of this pipeline:
 * <ul>
 *  <li>Push-in (one component pushes its output), and push-out (each consecutive
 *      component pushes its output)
 *  <li>Delayed push-in (several components push their output in sequence), and push-out
 *      (each component only pushes one Stream but relies another stream to another
 *      ContentHandler. The components are reversed: the last component in the
 *      pipeline is prepared, than the second to last, and so on.
 * </ul>
 *
 * @see lanvonex.components.xml.sax.pipeline.generator.SAXGenerator
 * @see lanvonex.components.xml.sax.pipeline.transformer.SAXTransformer
 * @see lanvonex.components.xml.sax.pipeline.serializer.SAXSerializer
 */
public interface SAXPipeline {

    /**
     * Processes the pipeline from some source to a sink and optionally sets
     * some contextual informations during processing.
     * @param source the source object
     * @param sink the sink object
     * @param context the context objects
     */
    public void process(Object source, Object sink, Map context) throws SAXException;

}
