package lanvonex.components.xml.sax.pipeline;

import org.xml.sax.SAXException;

/**
 * A SaxPipelineFactory creates a SAXPipeline from which it is possible to process
 * multiple times.
 */
public interface SAXPipelineFactory {

    /**
     * Creates a new pipeline
     * @return a new SaxPipeline
     */
    public SAXPipeline newPipeline() throws SAXException;

}
