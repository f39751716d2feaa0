package lanvonex.components.xml.sax.pipeline.generator;

import lanvonex.components.xml.sax.AbstractSAXProducer;

/**
 * An AbstractSaxGenerator
 */
public abstract class AbstractSAXGenerator extends AbstractSAXProducer implements SAXGenerator {

}
