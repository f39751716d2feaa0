/*
 * Exercises the adapter package with plain maps, files, strings and a dynamic proxy over an
 * ArrayList. ContextAdapter and KeyMappingMapAdapter are checked for renaming, defaults and
 * dropped keys, and the value adapters are chained so a file written through one is read back
 * through another. adaptingList builds a List proxy whose AdaptingInvocationHandler rewrites
 * arguments and return values by method name; the three proxy tests share it.
 */
package lanvonex.components.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvonex.components.adapter.AdaptingInvocationHandler.MethodAdapter;
import lanvonex.components.adapter.ContextAdapter.ContextAdapterSpec;
import lanvonex.components.io.ReaderSource;

public class AdapterTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Uppercases a value's string form, so "ada" becomes "ADA"; it serves both as a context value
     * adapter and as a proxy argument adapter.
     */
    private static final Adapter UPPER = value -> value.toString().toUpperCase();

    @Test
    public void contextAdapterRenamesDefaultsAdaptsAndLeavesOut ()
    throws Exception
    {
        ContextAdapter adapter = new ContextAdapter();
        adapter.getMappings().put( "greeting", new ContextAdapterSpec( "name" ) );
        // A spec with no source key reads the key it is stored under, so name copies name.
        adapter.getMappings().put( "name", new ContextAdapterSpec() );
        // The default "unused" never appears because name is present; the adapter turns "ada" into
        // "ADA".
        adapter.getMappings().put( "shout", new ContextAdapterSpec( "name", UPPER, "unused" ) );
        adapter.getMappings().put( "lang", new ContextAdapterSpec( "language", "en" ) );
        // There is no source value and no default, so missing is absent from the result.
        adapter.getMappings().put( "missing", new ContextAdapterSpec( "nothing" ) );
        // An adapter that returns null leaves the key out rather than storing a null.
        adapter.getMappings().put( "dropped", new ContextAdapterSpec( "name", value -> null ) );

        Map context = new HashMap();
        context.put( "name", "ada" );
        Map expected = new HashMap();
        expected.put( "greeting", "ada" );
        expected.put( "name", "ada" );
        expected.put( "shout", "ADA" );
        expected.put( "lang", "en" );
        assertEquals( expected, adapter.adapt( context ) );
    }

    @Test
    public void keyMappingRenamesKeysWithDefaults ()
    {
        KeyMappingMapAdapter adapter = new KeyMappingMapAdapter();
        Map mappings = new HashMap();
        mappings.put( "a", "x" );
        mappings.put( "b", "y" );
        adapter.setMappings( mappings );
        // Defaults are keyed by the source key b, not the target y; b is absent from the input, so
        // y gets "default" while a's value 1 is copied to x.
        adapter.setDefaults( Collections.singletonMap( "b", "default" ) );

        Map expected = new HashMap();
        expected.put( "x", 1 );
        expected.put( "y", "default" );
        assertEquals( expected, adapter.adapt( Collections.singletonMap( "a", 1 ) ) );
    }

    @Test
    public void valueAdapters ()
    throws Exception
    {
        File file = folder.newFile();
        Writer writer = (Writer) new File2WriterAdapter().adapt( file );
        writer.write( "written" );
        writer.close();

        URL url = (URL) new File2URL().adapt( file );
        assertEquals( "written", new BufferedReader( new InputStreamReader( url.openStream() ) ).readLine() );

        ReaderSource source = (ReaderSource) new String2ReaderSourceAdapter().adapt( "text" );
        assertEquals( "text", new BufferedReader( source.getReader() ).readLine() );

        // assertSame shows NullAdapter hands back its argument itself, not a copy.
        assertSame( file, NullAdapter.getInstance().adapt( file ) );
    }

    private List adaptingList ()
    {
        Map methodAdapters = new HashMap();
        // The first constructor argument adapts the return value and the array adapts arguments by
        // position; here add's result passes through and its one argument is uppercased.
        methodAdapters.put( "add", new MethodAdapter( null, new Adapter [] { UPPER } ) );
        methodAdapters.put( "size", new MethodAdapter( value -> (Integer) value * 10, null ) );
        methodAdapters.put( "remove", new MethodAdapter() );
        // A null entry leaves that argument untouched, so set keeps its index and uppercases only
        // the element.
        methodAdapters.put( "set", new MethodAdapter( null, new Adapter [] { null, UPPER } ) );
        AdaptingInvocationHandler handler = new AdaptingInvocationHandler();
        handler.setDelegate( new ArrayList() );
        handler.setMethodAdapters( methodAdapters );
        return (List) Proxy.newProxyInstance( getClass().getClassLoader(), new Class [] { List.class }, handler );
    }

    @Test
    public void proxyAdaptsArgumentsAndReturnValues ()
    {
        List list = adaptingList();
        list.add( "a" );
        assertEquals( "A", list.get( 0 ) ); // no adapter: passed through
        // One element is stored, and the size return adapter multiplies that 1 by 10.
        assertEquals( 10, list.size() );
    }

    @Test
    public void proxyThrowsTheDelegatesOwnException ()
    {
        List list = adaptingList();
        // The delegate's IndexOutOfBoundsException reaches the caller as itself rather than
        // wrapped; set fails the same way even though its element is adapted.
        assertThrows( IndexOutOfBoundsException.class, () -> list.get( 5 ) );
        assertThrows( IndexOutOfBoundsException.class, () -> list.set( 5, "a" ) );
    }

    @Test
    public void proxyRefusesAWrongArgumentCount ()
    {
        List list = adaptingList();
        try
        {
            // add has one argument adapter but gets two arguments here; NoSuchMethodException is
            // checked and not declared by List.add, so the proxy wraps it in
            // UndeclaredThrowableException.
            list.add( 0, "a" );
            fail( "two arguments passed one adapter" );
        }
        catch ( UndeclaredThrowableException e )
        {
            assertTrue( e.getCause() instanceof NoSuchMethodException );
        }
        try
        {
            // remove has an empty MethodAdapter, so any argument is a count mismatch;
            // IllegalStateException is unchecked and reaches the caller unwrapped.
            list.remove( "a" );
            fail( "an argument passed a method without argument adapters" );
        }
        catch ( IllegalStateException e )
        {
            assertTrue( e.getMessage().startsWith( "Argument count mismatch" ) );
        }
    }
}
