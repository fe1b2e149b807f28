// Stand-in for Firebase Installations' FirebaseInstallationsApi (Firebase is not served here): only the type the merged classes name.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
