/*
 * Middle pipeline stage that takes in SAX events as a ContentHandler, emits to the next consumer
 * through the inherited producer methods, and keeps a context map supplied through setContext.
 */
package lanvonex.components.xml.sax.pipeline.transformer;

import java.util.Map;

import org.xml.sax.ContentHandler;

import lanvonex.components.context.Contextualizable;
import lanvonex.components.pipeline.Transformer;
import lanvonex.components.xml.sax.pipeline.SAXProducer;

public abstract class SAXTransformer extends SAXProducer implements Transformer, ContentHandler, Contextualizable {
    private Map context;

    public void setContext(Map context) {
	this.context = context;
    }

    public Map getContext() {
	return this.context;
    }
}
