// Stand-in for Firebase's HeartBeatInfo (Firebase is not served here): only the type the merged classes name.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatInfo {
}
