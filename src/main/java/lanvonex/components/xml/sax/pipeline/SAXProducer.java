/*
 * Links a producer to the next pipeline stage: the consumer passed to setConsumer must also be a
 * ContentHandler, since it becomes the handler receiving every emitted event.
 */
package lanvonex.components.xml.sax.pipeline;

import org.xml.sax.ContentHandler;

import lanvonex.components.pipeline.Consumer;
import lanvonex.components.pipeline.Producer;
import lanvonex.components.xml.sax.SAXContentGenerator;

public abstract class SAXProducer extends SAXContentGenerator implements Producer, lanvonex.components.xml.sax.SAXProducer {
	public void setConsumer(Consumer consumer) throws Exception {
		setContentHandler((ContentHandler) consumer);
	}
}
