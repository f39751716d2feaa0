package lanvonex.components.xml.sax.pipeline.serializer;

import org.xml.sax.SAXException;

/**
 * A SaxSerializerFactory creates SaxSerializers
 */
public interface SAXSerializerFactory {

    /**
     * Returns a new SAXSerializer
     * @return a new SAXSerializer
     */
    public SAXSerializer newInstance() throws SAXException;

}
