/*
 * Adds to the delegating transformer a context map that setContext stores by reference and
 * getContext returns.
 */
package lanvonex.components.xml.sax.pipeline.transformer;

import java.util.Map;

/**
 * An AbstractSAXTransformer
 */
public abstract class AbstractSAXTransformer extends DelegatingSAXTransformer {

    private Map context;

    public void setContext(Map context) {
        this.context = context;
    }

    public Map getContext() {
        return this.context;
    }

}
