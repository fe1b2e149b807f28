/*
 * Calls a static reflected method with two arguments: the requested class and a fixed int. The
 * call comes after the inherited checkClass check.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflection.MethodCaller;

public final class StaticIntMethodCaller extends MethodCaller
{
	final public Method method;
	final public int arg;

	public StaticIntMethodCaller( final int arg,final Method method ){
		super();
		this.method = method;
		this.arg = arg;
	}

	@Override
	public Object call( final Class type )
		throws IllegalAccessException,InvocationTargetException
	{
		checkClass( type );
		// The int is boxed to Integer because Method.invoke takes its arguments as an Object
		// array, and the receiver is null for a static method.
		return method.invoke( null,new Object[]{type,Integer.valueOf( arg )} );
	}
}
