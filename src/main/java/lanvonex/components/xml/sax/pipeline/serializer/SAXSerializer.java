/*
 * Final pipeline stage: serializeTo builds a handler for the given sink and passes it to the
 * inherited setContentHandler as the target for received events. Any failure while building it is
 * rethrown wrapped in a SAXException.
 */
package lanvonex.components.xml.sax.pipeline.serializer;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

import lanvonex.components.pipeline.Serializer;
import lanvonex.components.xml.sax.DelegatingContentHandler;

public abstract class SAXSerializer extends DelegatingContentHandler implements Serializer {
    public void serializeTo(Object sink) throws SAXException {
	try {
	    super.setContentHandler(createContentHandler(sink));
	} catch (Exception e) {
	    throw new SAXException(e);
	}
    }

    protected abstract ContentHandler createContentHandler(Object sink) throws Exception;
}
