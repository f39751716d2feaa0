package lanvonex.components.xml.sax.pipeline.transformer;

import java.util.Map;

import lanvonex.components.context.Contextualizable;
import lanvonex.components.xml.sax.DelegatingContentHandler;

/**
 * An AbstractSAXTransformer
 */
public abstract class AbstractSAXTransformer extends DelegatingContentHandler implements SAXTransformer, Contextualizable {

    private Map context;

    public void setContext(Map context) {
        this.context = context;
    }

    public Map getContext() {
        return this.context;
    }

}
