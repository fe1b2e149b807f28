/*
 * Calls a reflected method on a fixed receiver. It first runs the inherited checkClass on the
 * requested class, then passes that class as the only argument.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflection.MethodCaller;

public final class BoundMethodCaller extends MethodCaller
{
	final public Method method;
	final public Object receiver;

	public BoundMethodCaller( final Method method,final Object receiver ){
		super();
		this.method = method;
		this.receiver = receiver;
	}

	@Override
	public Object call( final Class type )
		throws IllegalAccessException,InvocationTargetException
	{
		checkClass( type );
		// Any exception thrown by the invoked method arrives wrapped in InvocationTargetException.
		return method.invoke( receiver,new Object[]{type} );
	}
}
