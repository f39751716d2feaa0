package lanvonex.components.xml.sax.pipeline.transformer;

import org.xml.sax.SAXException;

/**
 * A SaxTransformerFactory creates SaxTransformers
 */
public interface SAXTransformerFactory {

    /**
     * Returns a new SAXTransformer
     * @return a new SAXTtransformer
     */
    public SAXTransformer newInstance() throws SAXException;

}
