// Stand-in for an unidentified library connection: only the fields the merged classes set.
package rpc;

public class Connection {
    public Object callback;
    public Object resultCallback;
}
