/*
 * Builds pipeline transformers that apply an XSLT stylesheet through JAXP. The stylesheet is
 * compiled into Templates once and reused, while each newInstance gets its own TransformerHandler,
 * which takes incoming events as the delegate and writes results to the next handler.
 */
package lanvonex.components.xml.sax.pipeline.transformer;

import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * An XSLTSaxTransformer
 */
public class TraxSAXTransformerFactory implements SAXTransformerFactory {

    /**
     * Because the compiled templates are cached, changing the source after the first newInstance
     * does not affect later transformers.
     */
    private Source source;
    private javax.xml.transform.sax.SAXTransformerFactory factory;
    /**
     * Compiled stylesheet, built lazily and shared by every transformer this factory creates.
     */
    private Templates templates;

    public TraxSAXTransformerFactory() {
    }

    public TraxSAXTransformerFactory(Source xmlSource) throws Exception {
        setSource(xmlSource);
    }

    public TraxSAXTransformerFactory(Source xmlSource, javax.xml.transform.sax.SAXTransformerFactory factory) throws Exception {
        setSource(xmlSource);
        setFactory(factory);
    }

    public SAXTransformer newInstance() throws SAXException {
        try {
            // The Transformer-Templates
            if (templates == null) templates = getFactory().newTemplates(getSource());
            // the Transformer-Handler
            final TransformerHandler transformerHandler = getFactory().newTransformerHandler(templates);
            return new AbstractSAXTransformer() {
                
                // Makes the TransformerHandler the delegate so incoming SAX events feed the
                // stylesheet, and routes its output to the next handler ch.
                public void setContentHandler(ContentHandler ch) {
                    super.setDelegate(transformerHandler);
                    transformerHandler.setResult(new SAXResult(ch));
                }

                // Each context entry becomes a stylesheet parameter named by the key's toString,
                // skipping null keys or values; for example {lang=en} sets parameter lang to en.
                public void setContext(Map context) {
                    super.setContext(context);
                    // allow initialization before any SAX-Content is provided
                    if (getContext() != null) {
                        Transformer transformer = transformerHandler.getTransformer();
                        Iterator it = getContext().keySet().iterator();
                        while (it.hasNext()) {
                            Object param = it.next();
                            Object value = getContext().get(param);
                            if (param != null && value != null) transformer.setParameter(param.toString(), value);
                        }
                    }
                }

            };
        } catch (Exception e) {
            // Stylesheet compile or handler creation failures surface as a SAXException wrapping
            // the cause.
            throw new SAXException(e);
        }
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return this.source;
    }

    public void setFactory(javax.xml.transform.sax.SAXTransformerFactory factory) {
        this.factory = factory;
    }

    public javax.xml.transform.sax.SAXTransformerFactory getFactory() {
        // Falls back to the JAXP default factory; the cast throws ClassCastException if that
        // factory does not support SAX.
        if (this.factory == null) this.factory = (javax.xml.transform.sax.SAXTransformerFactory) TransformerFactory.newInstance();
        return this.factory;
    }
}
