// Stand-in for AndroidAsync's ThenFutureCallback: makes the next future from a result.
package futures;

public interface FutureFactory {
    ResultFuture create(Object result) throws Exception;
}
