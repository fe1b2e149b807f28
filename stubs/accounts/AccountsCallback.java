// Stand-in for Glide's ModelCache (Glide is not served here): only the constructor the merged classes call.
package accounts;

public class AccountsCallback {
    public final int size;

    public AccountsCallback(int size) {
        this.size = size;
    }
}
