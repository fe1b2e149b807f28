/*
 * Supplies an object on demand through one no-argument method.
 */
package app.support;

public interface Producer
{
	Object produce();
}
