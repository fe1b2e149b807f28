// Stand-in for an unidentified library call type: only the type the merged classes name.
package rpc;

public class Call {
}
