package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflection.MethodCaller;

public final class StaticMethodCaller extends MethodCaller
{
	final public Method method;

	public StaticMethodCaller( final Method m ){
		super();
		method = m;
	}

	@Override
	public Object call( final Class path )
		throws IllegalAccessException,InvocationTargetException
	{
		checkClass( path );
		// The static method receives two arguments: the class, and then Object.class.
		return method.invoke( null,new Object[]{path,Object.class} );
	}
}
