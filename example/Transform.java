import java.io.File;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.stream.StreamSource;

import lanvonex.components.pipeline.DefaultPipelineFactory;
import lanvonex.components.xml.sax.pipeline.generator.SAXParserGeneratorFactory;
import lanvonex.components.xml.sax.pipeline.serializer.ApacheXMLSAXSerializerFactory;
import lanvonex.components.xml.sax.pipeline.transformer.TraxTransformerFactory;

// Transforms an XML file with an XSLT file and prints the result.
// Each name=value argument is put in the pipeline's context and
// reaches the stylesheet as the xsl:param of that name.
// Usage: Transform document.xml stylesheet.xsl [name=value ...]
public class Transform
{
    /**
     * args[0] is the document and args[1] the stylesheet; with fewer than two arguments this
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void main ( String [] args )
    throws Exception
    {
        DefaultPipelineFactory factory = new DefaultPipelineFactory();
        factory.setGeneratorFactory( new SAXParserGeneratorFactory() );
        factory.addTransformerFactory( new TraxTransformerFactory( new StreamSource( new File( args[ 1 ] ) ) ) );
        factory.setSerializerFactory( new ApacheXMLSAXSerializerFactory() );

        Map<String, String> context = new HashMap<String, String>();
        for ( int i = 2; i < args.length; ++i )
        {
            // Only the first '=' splits, so "a=b=c" sets a to "b=c"; an argument without '=' makes
            // indexOf return -1 and substring throw.
            int equals = args[ i ].indexOf( '=' );
            context.put( args[ i ].substring( 0, equals ), args[ i ].substring( equals + 1 ) );
        }

        Writer out = new OutputStreamWriter( System.out );
        factory.newPipeline().execute( new FileReader( args[ 0 ] ), out, context );
        // The writer buffers, so output appears only after flush; it is flushed, not closed,
        // leaving System.out open.
        out.write( System.lineSeparator() );
        out.flush();
    }
}
