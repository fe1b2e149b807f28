// Stand-in for an unidentified library session type: only the type the merged classes name.
package handles;

public interface SessionHandle {
}
