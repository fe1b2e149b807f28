// Stand-in for Play services' GoogleCertificates.CertData (not served here): compares certificate bytes.
package app.identity;

import java.util.Arrays;

public class CertificateData {
    public final byte[] bytes;

    public CertificateData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CertificateData && Arrays.equals(bytes, ((CertificateData) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
