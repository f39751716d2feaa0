/*
 * Supplies serializers that write incoming SAX events as XML through the Apache serializer's XML
 * stream; each call returns a new instance, and newInstance simply calls newSerializer.
 */
package lanvonex.components.xml.sax.pipeline.serializer;

import org.apache.xml.serializer.ToStream;
import org.apache.xml.serializer.ToXMLStream;
import org.xml.sax.SAXException;

import lanvonex.components.pipeline.SerializerFactory;

public class ApacheXMLSAXSerializerFactory implements SerializerFactory, SAXSerializerFactory {
    public SAXSerializer newSerializer() throws SAXException {
	return new ApacheSAXSerializer() {
	    protected ToStream createToStream() throws Exception {
		return new ToXMLStream();
	    }
	};
    }

    public SAXSerializer newInstance() throws SAXException {
	return newSerializer();
    }
}
