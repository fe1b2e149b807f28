// Stand-in for datatransport's Dagger Factory (a Provider): get = provide.
package m3;

public interface b_2 {
    Object get();
}
