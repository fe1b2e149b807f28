// Stand-in for Firebase encoders' Protobuf annotation type (used as a map key).
package p5;

public class e_2 {
}
