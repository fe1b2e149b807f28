// Stand-in for Firebase's heart-beat provider (Firebase is not served here): only the type the merged classes name.
package heartbeat;

public interface HeartBeatSource {
}
