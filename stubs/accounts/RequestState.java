// Stand-in for an AndroidAsync/Ion request state: only the fields the merged classes read and set.
package accounts;

public class RequestState {
    public Object callback;
    public Object result;
    public Object onSuccess;
}
