// Stand-in for Firebase Installations (Firebase is not served here): only the type the merged classes name.
package installations;

public interface InstallationsSource {
}
