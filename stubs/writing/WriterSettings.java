// Stand-in for an unidentified library's writer settings: only the fields the merged classes read.
package writing;

public class WriterSettings {
    public String indent = "  ";
    public String newline = "\n";
    public char quote = '"';
    public int options;
}
