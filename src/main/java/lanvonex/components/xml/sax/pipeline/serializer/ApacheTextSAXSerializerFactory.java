package lanvonex.components.xml.sax.pipeline.serializer;

import org.apache.xml.serializer.ToStream;
import org.apache.xml.serializer.ToTextStream;

import lanvonex.components.pipeline.Serializer;
import lanvonex.components.pipeline.SerializerFactory;

public class ApacheTextSAXSerializerFactory implements SerializerFactory {
    public Serializer newSerializer() throws Exception {
	return new ApacheSAXSerializer() {
	    protected ToStream createToStream() throws Exception {
		return new ToTextStream();
	    }
	};
    }
}
