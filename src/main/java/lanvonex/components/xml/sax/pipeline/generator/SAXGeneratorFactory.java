package lanvonex.components.xml.sax.pipeline.generator;

import org.xml.sax.SAXException;

/**
 * A SaxGeneratorFactory creates SaxGenerators
 */
public interface SAXGeneratorFactory {

    /**
     * Returns a new SaxGenerator
     * @return a new SaxGenerator
     */
    public SAXGenerator newInstance() throws SAXException;


}
