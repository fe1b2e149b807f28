/*
 * Immutable value key pairing a KeyPair with a generation number. Two keys are equal only when the
 * generation, the public key and the private key all match. This makes the class usable as a hash
 * map or set key.
 */
package app.data;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Arrays;

public final class KeyPairKey {
    public final KeyPair keyPair;
    public final long generation;

    public KeyPairKey(KeyPair keyPair, long generation) {
        this.keyPair = keyPair;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyPairKey)) {
            return false;
        }
        KeyPairKey other = (KeyPairKey) o;
        if (this.generation == other.generation) {
            PublicKey publicKey = this.keyPair.getPublic();
            if (publicKey.equals(other.keyPair.getPublic()) && this.keyPair.getPrivate().equals(other.keyPair.getPrivate())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three components that equals compares, so equal keys always hash alike.
        // A null keyPair fails with NullPointerException here and in equals.
        return Arrays.hashCode(new Object[]{this.keyPair.getPublic(), this.keyPair.getPrivate(), Long.valueOf(this.generation)});
    }
}
