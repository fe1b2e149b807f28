// Stand-in for Firebase's FirebaseInstanceId (Firebase is not served here): only what the merged classes use.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import heartbeat.HeartBeatSource;
import installations.InstallationsSource;
import java.util.concurrent.Executor;

public class FirebaseInstanceId {
    public static Object j;

    public FirebaseInstanceId(FirebaseApp app, Metadata metadata, Executor taskExecutor, Executor fileExecutor,
                              HeartBeatSource heartBeat, InstallationsSource installations) {
    }
}
