package lanvonex.components.xml.sax.pipeline.generator;

/**
 * An AbstractSaxGenerator
 */
public abstract class AbstractSAXGenerator extends SAXGenerator {

}
