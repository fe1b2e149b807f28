// Stand-in for Firebase's FirebaseInstanceId (Firebase is not served here): only what the merged classes use.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

public class FirebaseInstanceId {
    public static Object j;

    /**
     * All arguments are ignored here.
     */
    public FirebaseInstanceId(FirebaseApp app, Metadata metadata, Executor taskExecutor, Executor fileExecutor,
                              HeartBeatInfo heartBeat, FirebaseInstallationsApi installations) {
    }
}
