/*
 * Makes generators that parse XML text and feed the parser's events straight to the generator's
 * current consumer. Each generateFrom call builds a fresh XMLReader, so the consumer must be set
 * before generating.
 */
package lanvonex.components.xml.sax.pipeline.generator;

import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

import lanvonex.components.pipeline.Generator;
import lanvonex.components.pipeline.GeneratorFactory;

public class SAXParserGeneratorFactory implements GeneratorFactory {
    public Generator newGenerator() throws SAXException {
	return new SAXGenerator() {
	    public void generateFrom(Object source) throws Exception {
		XMLReader reader = XMLReaderFactory.createXMLReader();
		// Don't resolve external entities from the parsed input
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setContentHandler(getContentHandler());
		// The source must be a Reader; any other object fails this cast.
		reader.parse(new InputSource((Reader) source));
	    }
	};
    }
}
