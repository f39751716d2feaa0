/*
 * Turns a sink object into the ContentHandler that receives the pipeline's final events.
 */
package lanvonex.components.xml.sax.pipeline.serializer;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * An AbstractSaxSerializer
 */
public abstract class AbstractSAXSerializer extends SAXSerializer {

    public void serializeTo(Object obj) throws SAXException {
        try {
            // Failures from createContentHandler, checked or not, are rethrown wrapped in a
            // SAXException.
            super.setContentHandler(createContentHandler(obj));
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    protected abstract ContentHandler createContentHandler(Object sink) throws Exception;

}
