// Stand-in for a Firebase encoders field property (the Protobuf annotation value).
package p5;

public class a_2 {
}
