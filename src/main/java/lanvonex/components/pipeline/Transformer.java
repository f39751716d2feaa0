/*
 * A middle pipeline stage that both receives data and passes it on to its own consumer.
 */
package lanvonex.components.pipeline;

public interface Transformer extends Consumer, Producer {}
