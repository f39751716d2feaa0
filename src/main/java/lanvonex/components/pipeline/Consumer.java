package lanvonex.components.pipeline;

/**
 * Serializers and transformers implement this so that producers can feed them.
 */
public interface Consumer
{
    // marker interface.
}
