/*
 * Base type for SAX producers that start a pipeline; adds no members.
 */
package lanvonex.components.xml.sax.pipeline.generator;

import lanvonex.components.pipeline.Generator;
import lanvonex.components.xml.sax.pipeline.SAXProducer;

public abstract class SAXGenerator extends SAXProducer implements Generator {

}
