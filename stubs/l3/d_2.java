// Stand-in for datatransport's backend settings.
package l3;

public class d_2 {
}
