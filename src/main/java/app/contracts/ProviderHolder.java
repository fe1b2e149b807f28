/*
 * Gives callers access to a held ValueProvider.
 */
package app.contracts;

public interface ProviderHolder {
    ValueProvider getProvider();
}
