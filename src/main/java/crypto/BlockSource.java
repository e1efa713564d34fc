package crypto;

/**
 * Supplies the keystream; the caller hands one in.
 */
public interface BlockSource {
    /** Fills block with the keystream block at blockIndex. */
    void fillBlock(int blockIndex, byte[] block);
}
