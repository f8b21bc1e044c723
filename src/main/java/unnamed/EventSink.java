/*
 * A callback that receives each SinkEvent passed to it, one at a time.
 */
package unnamed;

public interface EventSink {
    void accept(SinkEvent event);
}
