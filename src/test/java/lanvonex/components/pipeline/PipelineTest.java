/*
 * Builds pipelines from DefaultPipelineFactory parts, a parsing generator, zero or more XSLT
 * transformers and an XML, HTML or text serializer, and checks what they write. Several tests push
 * a small document through STYLESHEET, which wraps the input in a p element carrying the greeting
 * parameter, and compare text normalised by compact. Others cover AdaptingPipelineFactory,
 * DefaultPipelineExecutor and a generator written here with the SAXGenerator helpers; STYLESHEET
 * and compact are public and reused by the SAX pipeline tests.
 */
package lanvonex.components.pipeline;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Collections;

import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvonex.components.adapter.ContextAdapter;
import lanvonex.components.adapter.File2WriterAdapter;
import lanvonex.components.xml.sax.pipeline.generator.SAXGenerator;
import lanvonex.components.xml.sax.pipeline.generator.SAXParserGeneratorFactory;
import lanvonex.components.xml.sax.pipeline.serializer.ApacheHTMLSAXSerializerFactory;
import lanvonex.components.xml.sax.pipeline.serializer.ApacheTextSAXSerializerFactory;
import lanvonex.components.xml.sax.pipeline.serializer.ApacheXMLSAXSerializerFactory;
import lanvonex.components.xml.sax.pipeline.transformer.TraxTransformerFactory;

public class PipelineTest
{
    // wraps the document in <p>, with the parameter 'greeting' as attribute
    public static final String STYLESHEET =
        "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
        + "<xsl:param name='greeting' select=\"'none'\"/>"
        + "<xsl:template match='/'><p g='{$greeting}'><xsl:copy-of select='*'/></p></xsl:template>"
        + "</xsl:stylesheet>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Strips whitespace between tags, then a leading XML declaration, then outer whitespace:
     * "<?xml version=\"1.0\"?>\n<p>\n <in/>\n</p>\n" becomes "<p><in/></p>". Taking Object lets a
     * StringWriter or a String be passed.
     */
    public static String compact ( Object written )
    {
        return written.toString().replaceAll( ">\\s+<", "><" ).replaceFirst( "^<\\?xml[^>]*>", "" ).trim();
    }

    /**
     * Chains the given number of STYLESHEET copies, each with its own StringReader so no two
     * factories share a reader's position.
     */
    private DefaultPipelineFactory xsltPipelineFactory ( int stylesheets )
    throws Exception
    {
        DefaultPipelineFactory factory = new DefaultPipelineFactory();
        factory.setGeneratorFactory( new SAXParserGeneratorFactory() );
        for ( int i = 0; i < stylesheets; ++i )
        {
            factory.addTransformerFactory( new TraxTransformerFactory( new StreamSource( new StringReader( STYLESHEET ) ) ) );
        }
        factory.setSerializerFactory( new ApacheXMLSAXSerializerFactory() );
        return factory;
    }

    /**
     * No transformers and a null context, so the serializer receives the parsed events directly.
     */
    private String serialize ( SerializerFactory serializerFactory, String xml )
    throws Exception
    {
        DefaultPipelineFactory factory = new DefaultPipelineFactory();
        factory.setGeneratorFactory( new SAXParserGeneratorFactory() );
        factory.setSerializerFactory( serializerFactory );
        StringWriter out = new StringWriter();
        factory.newPipeline().execute( new StringReader( xml ), out, null );
        return out.toString();
    }

    @Test
    public void contextReachesEveryStylesheetAsParameters ()
    throws Exception
    {
        StringWriter out = new StringWriter();
        // Both stylesheets see greeting, so <in/> is wrapped twice: the first gives <p
        // g="hello"><in/></p> and the second wraps that again.
        xsltPipelineFactory( 2 ).newPipeline().execute( new StringReader( "<in/>" ), out, Collections.singletonMap( "greeting", "hello" ) );
        assertEquals( "<p g=\"hello\"><p g=\"hello\"><in/></p></p>", compact( out ) );
    }

    @Test
    public void serializersWriteXmlHtmlAndText ()
    throws Exception
    {
        String page = "<html><body><p>a &amp; b</p><br/></body></html>";
        assertEquals( "<html><body><p>a &amp; b</p><br/></body></html>", compact( serialize( new ApacheXMLSAXSerializerFactory(), page ) ) );
        // The HTML serializer writes the empty br as <br> without a closing slash, while the XML
        // one keeps <br/>.
        assertEquals( "<html><body><p>a &amp; b</p><br></body></html>", compact( serialize( new ApacheHTMLSAXSerializerFactory(), page ) ) );
        // The text serializer writes only character data, so the escaped ampersand comes out bare.
        assertEquals( "a & b", serialize( new ApacheTextSAXSerializerFactory(), page ).trim() );
    }

    @Test
    public void adaptingPipelineAdaptsSourceSinkAndContext ()
    throws Exception
    {
        AdaptingPipelineFactory factory = new AdaptingPipelineFactory();
        factory.setDelegate( xsltPipelineFactory( 1 ) );
        // The source "in" becomes the document <in/>, and the context {name=hi} is renamed to
        // {greeting=hi} before it reaches the stylesheet.
        factory.setSourceAdapter( source -> new StringReader( "<" + source + "/>" ) );
        factory.setSinkAdapter( new File2WriterAdapter() );
        ContextAdapter contextAdapter = new ContextAdapter();
        contextAdapter.getMappings().put( "greeting", new ContextAdapter.ContextAdapterSpec( "name" ) );
        factory.setContextAdapter( contextAdapter );

        File sink = folder.newFile();
        factory.newPipeline().execute( "in", sink, Collections.singletonMap( "name", "hi" ) );
        assertEquals( "<p g=\"hi\"><in/></p>", compact( new String( Files.readAllBytes( sink.toPath() ), "UTF-8" ) ) );
    }

    @Test
    public void executorReturnsTheSinkFilledFromTheSource ()
    throws Exception
    {
        DefaultPipelineExecutor executor =
            new DefaultPipelineExecutor( xsltPipelineFactory( 1 ), () -> new StringReader( "<in/>" ), StringWriter::new );
        Object sink = executor.executePipeline( Collections.singletonMap( "greeting", "run" ) );
        assertEquals( "<p g=\"run\"><in/></p>", compact( sink ) );
    }

    @Test
    public void callersGeneratorWritesThroughTheHelpers ()
    throws Exception
    {
        DefaultPipelineFactory factory = new DefaultPipelineFactory();
        factory.setGeneratorFactory( () -> new SAXGenerator()
        {
            public void generateFrom ( Object source )
            throws Exception
            {
                // The prefix and URI apply to the elements the helpers make, which is why list,
                // item and empty all come out as n:.
                setNamespacePrefix( "n" );
                setNamespaceUri( "urn:n" );
                // Document start and the prefix mapping go straight to the content handler; the
                // mapping is what puts xmlns:n on list.
                getContentHandler().startDocument();
                getContentHandler().startPrefixMapping( "n", "urn:n" );
                // The attribute is picked up by the next startElement, so id="1" ends up on list.
                addAttribute( "", "id", "id", "1" );
                startElement( "list" );
                // Writes the start tag, the source text "first" and the end tag in one call.
                textElement( "item", (String) source );
                element( "empty" );
                endElement( "list" );
                getContentHandler().endDocument();
            }
        } );
        factory.setSerializerFactory( new ApacheXMLSAXSerializerFactory() );

        StringWriter out = new StringWriter();
        factory.newPipeline().execute( "first", out, null );
        assertEquals( "<n:list xmlns:n=\"urn:n\" id=\"1\"><n:item>first</n:item><n:empty/></n:list>", compact( out ) );
    }
}
