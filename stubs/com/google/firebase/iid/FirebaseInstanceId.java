// Stand-in for Firebase's FirebaseInstanceId (Firebase is not served here): only what the merged classes use.
package com.google.firebase.iid;

import core.FirebaseAppHandle;
import heartbeat.HeartBeatSource;
import installations.InstallationsSource;
import java.util.concurrent.Executor;
import metadata.AppMetadata;

public class FirebaseInstanceId {
    public static Object j;

    public FirebaseInstanceId(FirebaseAppHandle app, AppMetadata metadata, Executor taskExecutor, Executor fileExecutor,
                              HeartBeatSource heartBeat, InstallationsSource installations) {
    }
}
