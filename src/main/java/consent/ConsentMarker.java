package consent;

/**
 * Marks ConsentState's package constructor; it holds nothing.
 */
final class ConsentMarker {
    private ConsentMarker() {
    }
}
