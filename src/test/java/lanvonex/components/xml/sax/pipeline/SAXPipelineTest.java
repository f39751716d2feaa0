/*
 * Covers DefaultSAXPipelineFactory and AdaptingSAXPipelineFactory, whose pipelines run through
 * process rather than execute. saxPipelineFactory builds a parser, one STYLESHEET transformer and
 * an XML serializer. The tests check that context values arrive as stylesheet parameters, that a
 * parse failure surfaces as a SAXException with a fixed message prefix, and that the adapting
 * factory rewrites source, sink and context for the pipeline it delegates to.
 */
package lanvonex.components.xml.sax.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Collections;

import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

import lanvonex.components.adapter.File2WriterAdapter;
import lanvonex.components.adapter.KeyMappingMapAdapter;
import lanvonex.components.pipeline.PipelineTest;
import lanvonex.components.xml.sax.pipeline.generator.ParsingSAXGeneratorFactory;
import lanvonex.components.xml.sax.pipeline.serializer.ApacheXMLSAXSerializerFactory;
import lanvonex.components.xml.sax.pipeline.transformer.TraxSAXTransformerFactory;

public class SAXPipelineTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DefaultSAXPipelineFactory saxPipelineFactory() throws Exception {
		DefaultSAXPipelineFactory factory = new DefaultSAXPipelineFactory();
		factory.setGeneratorFactory(new ParsingSAXGeneratorFactory());
		// STYLESHEET and compact are shared with PipelineTest, so both pipeline kinds are held to
		// the same expected output.
		factory.addTransformerFactory(new TraxSAXTransformerFactory(new StreamSource(new StringReader(PipelineTest.STYLESHEET))));
		factory.setSerializerFactory(new ApacheXMLSAXSerializerFactory());
		return factory;
	}

	@Test
	public void processPassesTheContextToTheStylesheet() throws Exception {
		StringWriter out = new StringWriter();
		saxPipelineFactory().newPipeline().process(new StringReader("<in/>"), out, Collections.singletonMap("greeting", "hello"));
		assertEquals("<p g=\"hello\"><in/></p>", PipelineTest.compact(out));
	}

	@Test
	public void malformedSourceIsAPipelineError() throws Exception {
		try {
			// <in> is never closed, so parsing fails and the error arrives as a SAXException whose
			// message starts "Error processing pipeline: ".
			saxPipelineFactory().newPipeline().process(new StringReader("<in>"), new StringWriter(), null);
			fail("malformed XML was processed");
		} catch (SAXException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Error processing pipeline: "));
		}
	}

	@Test
	public void adaptingPipelineAdaptsSinkAndContext() throws Exception {
		AdaptingSAXPipelineFactory factory = new AdaptingSAXPipelineFactory();
		factory.setDelegate(saxPipelineFactory());
		factory.setSourceAdapter(source -> new StringReader("<" + source + "/>"));
		factory.setSinkAdapter(new File2WriterAdapter());
		KeyMappingMapAdapter contextAdapter = new KeyMappingMapAdapter();
		// Renames name to greeting, so the context {name=hi} sets the stylesheet parameter and the
		// file receives <p g="hi"><in/></p>.
		contextAdapter.setMappings(Collections.singletonMap("name", "greeting"));
		factory.setContextAdapter(contextAdapter);

		File sink = folder.newFile();
		factory.newPipeline().process("in", sink, Collections.singletonMap("name", "hi"));
		assertEquals("<p g=\"hi\"><in/></p>", PipelineTest.compact(new String(Files.readAllBytes(sink.toPath()), "UTF-8")));
	}
}
