package unnamed;

/**
 * One step over a shared CipherState, as BitslicedRound, BitslicedSbox and BitslicedTransform do.
 */
interface BlockTransform {
    /**
     * Each call works on the shared CipherState, so the order of calls matters.
     */
    void transform(byte[] input, byte[] output);
}
