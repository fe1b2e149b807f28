package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflection.MethodCaller;

public final class BoundMethodCaller extends MethodCaller
{
	final public Method method;
	final public Object paylader;

	public BoundMethodCaller( final Method m,final Object _payload ){
		super();
		method = m;
		paylader = _payload;
	}

	@Override
	public Object call( final Class path )
		throws IllegalAccessException,InvocationTargetException
	{
		checkClass( path );
		// This runs only when checkClass returns. The method is called on the stored receiver with
		// the class as its single argument.
		return method.invoke( paylader,new Object[]{path} );
	}
}
