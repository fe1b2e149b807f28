/*
 * Calls a static reflected method with the requested class and Object.class as its two arguments,
 * after the inherited checkClass check.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflection.MethodCaller;

public final class StaticMethodCaller extends MethodCaller
{
	final public Method method;

	public StaticMethodCaller( final Method method ){
		super();
		this.method = method;
	}

	@Override
	public Object call( final Class type )
		throws IllegalAccessException,InvocationTargetException
	{
		checkClass( type );
		return method.invoke( null,new Object[]{type,Object.class} );
	}
}
