// Stand-in for Play services' certificate holder built from a package signature (not served here).
package app.identity;

public class CertificateBytes extends CertificateData {
    public CertificateBytes(byte[] bytes) {
        super(bytes);
    }
}
