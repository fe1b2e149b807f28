// Stand-in for a library pair holder: only the fields the merged classes read.
package pairs;

public class ObjectPair {
    public Object first;
    public Object second;
}
