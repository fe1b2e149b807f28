// Stand-in for an unidentified library's document node: only the type the merged classes name.
package parsing;

public class Node {
}
