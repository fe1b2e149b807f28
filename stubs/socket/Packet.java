// Stand-in for socket.io-client's parser Packet under the field names the merged classes read (the real one names the namespace "nsp").
package socket;

public class Packet {
    public int type;
    public int attachments;
    public String namespace;
    public int id = -1;
    public Object data;
}
