// Stand-in for the socket.io parser's Packet (io.socket.parser.Packet) under its shrunk name.
package a8;

public class d_2 extends io.socket.parser.Packet {
}
