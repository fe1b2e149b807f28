// Stand-in for a Gson class named only by its Class object in BackendRegistry kind 26.
package w5;

public class r_2 {
}
