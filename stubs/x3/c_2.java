// Stand-in for Play services' Api descriptor.
package x3;

public class c_2 {
}
