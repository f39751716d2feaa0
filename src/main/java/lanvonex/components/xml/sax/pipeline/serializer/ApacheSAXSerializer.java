/*
 * Builds the sink-side handler for serializers backed by the Apache serializer library: subclasses
 * pick the stream type, and this class applies the indentation settings and binds the stream to
 * the sink. The settings are read only when the handler is built, so change them before
 * serializeTo.
 */
package lanvonex.components.xml.sax.pipeline.serializer;

import java.io.Writer;

import org.apache.xml.serializer.ToStream;
import org.xml.sax.ContentHandler;

public abstract class ApacheSAXSerializer extends SAXSerializer {
    private boolean indent = true;
    private int indentAmount = 4;

    protected ContentHandler createContentHandler(Object sink) throws Exception {
	ToStream serializer = createToStream();
	serializer.setIndent(isIndent());
	serializer.setIndentAmount(getIndentAmount());
	// The sink must be a Writer; any other object fails this cast.
	serializer.setWriter((Writer) sink);
	return serializer;
    }

    protected abstract ToStream createToStream() throws Exception;

    public void setIndent(boolean indent) {
	this.indent = indent;
    }

    public boolean isIndent() {
	return indent;
    }

    public void setIndentAmount(int indentAmount) {
	this.indentAmount = indentAmount;
    }

    public int getIndentAmount() {
	return indentAmount;
    }
}
