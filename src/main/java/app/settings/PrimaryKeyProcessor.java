package app.settings;

/**
 * Holds the public key that a purchase's signature is verified against. An empty key verifies
 * nothing, so no purchase passes.
 */
public class PrimaryKeyProcessor {
    public final String primaryKey;

    public PrimaryKeyProcessor(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
