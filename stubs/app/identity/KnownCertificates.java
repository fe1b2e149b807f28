// Stand-in for Play services' list of Google release certificates (not served here): none are known.
package app.identity;

public final class KnownCertificates {
    public static final CertificateData[] trusted = new CertificateData[0];
}
