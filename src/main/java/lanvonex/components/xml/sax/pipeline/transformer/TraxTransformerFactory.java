/*
 * Builds pipeline transformers that run an XSLT stylesheet over the SAX stream with the JAXP TrAX
 * API. The stylesheet source is compiled into Templates on the first newTransformer call and
 * reused afterwards; each transformer wraps its own TransformerHandler. Setting a consumer makes
 * that handler the delegate and routes its output to the consumer, and setting a context passes
 * its entries in as stylesheet parameters.
 */
package lanvonex.components.xml.sax.pipeline.transformer;

import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

import lanvonex.components.pipeline.Transformer;
import lanvonex.components.pipeline.TransformerFactory;

public class TraxTransformerFactory implements TransformerFactory {
    private Source source;
    private SAXTransformerFactory factory;
    private Templates templates;

    public TraxTransformerFactory() {
    }

    public TraxTransformerFactory(Source source) throws Exception {
	setSource(source);
    }

    public TraxTransformerFactory(Source source, SAXTransformerFactory factory) throws Exception {
	setSource(source);
	setFactory(factory);
    }

    public Transformer newTransformer() throws Exception {
	try {
	    // Compiled once and cached, so a source set after the first call has no effect on later
	    // transformers.
	    if (templates == null) {
		templates = getFactory().newTemplates(getSource());
	    }
	    // A fresh handler per transformer keeps transformations from sharing result or parameter
	    // state.
	    final TransformerHandler transformerHandler = getFactory().newTransformerHandler(templates);
	    return new DelegatingSAXTransformer() {
		public void setContentHandler(ContentHandler contentHandler) {
		    // The TransformerHandler becomes the delegate for incoming events, and its result is
		    // wrapped in a SAXResult so the stylesheet output goes on to the next consumer.
		    super.setDelegate(transformerHandler);
		    transformerHandler.setResult(new SAXResult(contentHandler));
		}

		public void setContext(Map context) {
		    super.setContext(context);
		    Map parameters = getContext();
		    if (parameters != null) {
			Iterator keys = parameters.keySet().iterator();
			javax.xml.transform.Transformer t = transformerHandler.getTransformer();
			while (keys.hasNext()) {
			    Object key = keys.next();
			    Object value = parameters.get(key);
			    // Null keys or values are skipped; each key is passed by its toString, so a key
			    // "title" sets the stylesheet parameter "title".
			    if (key != null && value != null) {
				t.setParameter(key.toString(), value);
			    }
			}
		    }
		}
	    };
	} catch (Exception e) {
	    throw new SAXException(e);
	}
    }

    public void setSource(Source source) {
	this.source = source;
    }

    public Source getSource() {
	return this.source;
    }

    public void setFactory(SAXTransformerFactory factory) {
	this.factory = factory;
    }

    public SAXTransformerFactory getFactory() {
	if (factory == null) {
	    // Falls back to the default JAXP factory, created once and cast to SAXTransformerFactory
	    // because handlers are built from it.
	    factory = (SAXTransformerFactory) javax.xml.transform.TransformerFactory.newInstance();
	}
	return this.factory;
    }
}
