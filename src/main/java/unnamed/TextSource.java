/*
 * Supplies a Paragraph each time snapshot is called.
 */
package unnamed;

public interface TextSource {
    Paragraph snapshot();
}
