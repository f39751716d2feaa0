/*
 * Supplies serializers that write incoming SAX events as HTML through the Apache serializer's HTML
 * stream; each call returns a new instance, and newInstance simply calls newSerializer.
 */
package lanvonex.components.xml.sax.pipeline.serializer;

import org.apache.xml.serializer.ToHTMLStream;
import org.apache.xml.serializer.ToStream;
import org.xml.sax.SAXException;

import lanvonex.components.pipeline.SerializerFactory;

public class ApacheHTMLSAXSerializerFactory implements SerializerFactory, SAXSerializerFactory {
    public SAXSerializer newSerializer() throws SAXException {
	return new ApacheSAXSerializer() {
	    protected ToStream createToStream() throws Exception {
		return new ToHTMLStream();
	    }
	};
    }

    public SAXSerializer newInstance() throws SAXException {
	return newSerializer();
    }
}
