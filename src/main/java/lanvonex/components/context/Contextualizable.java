/*
 * Receives a context map; DefaultPipelineFactory pipelines pass their context to every stage that
 * implements this.
 */
package lanvonex.components.context;

import java.util.Map;

public interface Contextualizable
{
    public abstract void setContext ( Map context );
}
