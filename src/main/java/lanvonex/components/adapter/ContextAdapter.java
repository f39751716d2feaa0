/*
 * Builds a new map from a source map, with one possible entry for each key in the mappings map.
 * Each mapping key is a name in the result. Its ContextAdapterSpec gives the source key to read,
 * an adapter applied to values that are found, and a default used when the value is absent. The
 * source map is only read, never modified.
 */
package lanvonex.components.adapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ContextAdapter
implements Adapter
{
    /**
     * Keys are result names (String) and values are ContextAdapterSpec.
     */
    private Map mappings = new HashMap();

    public static class ContextAdapterSpec
    {
        /**
         * The source key to read; when it is null, the result name is used as the source key
         * instead.
         */
        private String name;
        private Adapter adapter;
        private Object defaultValue;

        public ContextAdapterSpec () {}

        public ContextAdapterSpec ( String name ) { setName( name ); }

        public ContextAdapterSpec ( String name, Adapter adapter )
        {
            setName( name );
            setAdapter( adapter );
        }

        public ContextAdapterSpec ( String name, Object defaultValue )
        {
            setName( name );
            setDefaultValue( defaultValue );
        }

        public ContextAdapterSpec ( String name, Adapter adapter, Object defaultValue )
        {
            setName( name );
            setAdapter( adapter );
            setDefaultValue( defaultValue );
        }

        public void setName ( String name ) { this.name = name; }
        public String getName () { return name; }

        public void setAdapter ( Adapter adapter ) { this.adapter = adapter; }
        public Adapter getAdapter () { return adapter; }

        public void setDefaultValue ( Object defaultValue )
        {
            this.defaultValue = defaultValue;
        }

        public Object getDefaultValue ()
        {
            return defaultValue;
        }
    }

    public Object adapt ( Object source )
    throws Exception
    {
        Map context = (Map) source;
        Map result = new HashMap();

        Iterator k = getMappings().keySet().iterator();
        while ( k.hasNext() )
        {
            String newName = (String) k.next();
            ContextAdapterSpec spec = (ContextAdapterSpec) getMappings().get( newName );
            String oldName = spec.getName();
            // For example, a mapping for "out" whose spec has a null name reads the context key
            // "out".
            if ( oldName == null ) oldName = newName;

            Object value = context.get( oldName );
            if ( value == null )
            { // empty value, use the default
                // The default goes into the result as it is; the spec's adapter is never applied
                // to it.
                value = spec.getDefaultValue();
            }
            else
            { // value found, apply an adapter before adding to result.
                Adapter adapter = spec.getAdapter();
                if ( adapter != null )
                {
                    // An adapter that returns null drops the entry, just like a missing value that
                    // has no default.
                    value = adapter.adapt( value );
                }
            }

            if ( value != null )
            { // a null value means that the name should be omitted from the result
                result.put( newName, value );
            }
        }

        return result;
    }

    public void setMappings ( Map mappings )
    {
        this.mappings = mappings;
    }

    public Map getMappings ()
    {
        return mappings;
    }
}
