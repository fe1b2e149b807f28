package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflection.MethodCaller;

public final class StaticIntMethodCaller extends MethodCaller
{
	final public Method method;
	final public int arg;

	public StaticIntMethodCaller( final int _arg,final Method m ){
		super();
		method = m;
		this.arg = _arg;
	}

	@Override
	public Object call( final Class path )
		throws IllegalAccessException,InvocationTargetException
	{
		checkClass( path );
		// The method is static, so the receiver is null. It receives the class, then the stored
		// int boxed as an Integer.
		return method.invoke( null,new Object[]{path,Integer.valueOf( arg )} );
	}
}
