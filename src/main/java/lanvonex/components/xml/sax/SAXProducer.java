package lanvonex.components.xml.sax;

import org.xml.sax.ContentHandler;

/**
 * A SAX Producter is a component sends SAX events to some ContentHandler. Typically,
 * a SAX Producer will have a <i>produceFrom</i> like method, which immediatly started
 * the SAX-Event producing.
 */
public interface SAXProducer {

    /**
     * Sets the ContentHandler to which the SAXProducer will send SAX-Events
     * @param ch the ContentHandler
     */
    public void setContentHandler(ContentHandler ch);

}
