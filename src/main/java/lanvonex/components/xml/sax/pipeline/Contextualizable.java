/*
 * Lets an implementing class receive a context as a raw Map through one setter.
 */
package lanvonex.components.xml.sax.pipeline;

import java.util.Map;

public interface Contextualizable {
    void setContext(Map context);
}
