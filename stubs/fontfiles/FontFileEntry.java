// Stand-in for AndroidX FontsContractCompat.FontInfo-like entry: only the fields the merged classes read.
package fontfiles;

public class FontFileEntry {
    public boolean italic;
    public int weight;
}
