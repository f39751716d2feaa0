/*
 * Supplies generators that parse XML text from a Reader and push the resulting SAX events to their
 * content handler. Each newInstance returns a fresh generator, and each generateFrom builds its
 * own XMLReader, so no parser state carries across runs.
 */
package lanvonex.components.xml.sax.pipeline.generator;

import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * A ParsingSaxGenerator creates a SaxParser from a source
 */
public class ParsingSAXGeneratorFactory implements SAXGeneratorFactory {

    /**
     * Creates a new SaxParsingGenerator
     * @return a SaxParsingGenerator instance
     */
    public SAXGenerator newInstance() throws SAXException {
        return new AbstractSAXGenerator() {
            public void generateFrom(Object source) throws SAXException {
                try {
                    XMLReader parser = XMLReaderFactory.createXMLReader();
                    // do not resolve external entities
                    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    parser.setContentHandler(getContentHandler());
                    // The source must be a Reader; any other type fails this cast and, like parse
                    // errors, is rethrown as a SAXException wrapping the cause.
                    parser.parse(new InputSource((Reader) source));
                } catch (Exception x) {
                    throw new SAXException(x);
                }
            }
        };
    }

}
