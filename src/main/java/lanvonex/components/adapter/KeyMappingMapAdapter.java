/*
 * Copies selected entries of a source map into a new map under new keys. Gaps are filled from an
 * optional defaults map, which is keyed by the old key.
 */
package lanvonex.components.adapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KeyMappingMapAdapter
implements Adapter
{
    /**
     * Maps each old key to a new key; every entry here leads to one put into the result, even when
     * the value is null.
     */
    private Map mappings;
    private Map defaults;

    public Object adapt ( Object source )
    {
        Map sourceMap = (Map) source;
        Map resultMap = new HashMap();

        Iterator i = getMappings().keySet().iterator();
        while ( i.hasNext() )
        {
            Object oldKey = i.next();
            Object newKey = getMappings().get( oldKey );
            Object value = sourceMap.get( oldKey );
            if ( value == null )
            { // source value is null so use the default value for resultMap
                value = defaultFor( oldKey );
            }
            // The entry is written even when both the value and the default are null, unlike
            // ContextAdapter, which leaves nulls out. If two old keys share a new key, the one
            // iterated later wins.
            resultMap.put( newKey, value );
        }

        return resultMap;
    }

    private Object defaultFor ( Object key )
    {
        if ( getDefaults() != null )
        {
            return getDefaults().get( key );
        }
        return null;
    }

    public void setMappings ( Map mappings )
    {
        this.mappings = mappings;
    }

    public Map getMappings ()
    {
        return mappings;
    }

    public void setDefaults ( Map defaults )
    {
        this.defaults = defaults;
    }

    public Map getDefaults ()
    {
        return defaults;
    }
}
