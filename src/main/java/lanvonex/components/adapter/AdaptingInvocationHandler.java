/*
 * Routes proxy calls to a delegate object, optionally converting the arguments before the call and
 * the return value after it. The per-method conversions are looked up by method name in a map of
 * MethodAdapter entries, so overloaded methods that share a name also share one entry. Methods
 * with no entry pass straight through to the delegate. Both the delegate and the map must be set
 * before the first call, because invoke reads the map without a null check.
 */
package lanvonex.components.adapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class AdaptingInvocationHandler
implements InvocationHandler
{
    private Object delegate;
    /**
     * Keys are method names (String) and values are MethodAdapter; a name with no entry is passed
     * through unchanged.
     */
    private Map methodAdapters;

    public static class MethodAdapter
    {
        private Adapter returnValueAdapter;
        /**
         * One slot per parameter, in order. A null slot leaves that argument as it is, and a null
         * array means the call must have no arguments.
         */
        private Adapter [] argumentAdapters;

        public MethodAdapter () {}

        public MethodAdapter ( Adapter returnValueAdapter, Adapter [] argumentAdapters )
        {
            setReturnValueAdapter( returnValueAdapter );
            setArgumentAdapters( argumentAdapters );
        }

        public void setReturnValueAdapter ( Adapter adapter )
        {
            this.returnValueAdapter = adapter;
        }

        public Adapter getReturnValueAdapter ()
        {
            return returnValueAdapter;
        }

        public void setArgumentAdapters ( Adapter [] argumentAdapters )
        {
            this.argumentAdapters = argumentAdapters;
        }

        public Adapter [] getArgumentAdapters ()
        {
            return argumentAdapters;
        }
    }

    public Object invoke ( Object proxy, Method method, Object [] args )
    throws Throwable
    {
        Object returnValue;
        // The lookup uses only the name, so every overload of a name resolves to the same entry.
        MethodAdapter adapter = (MethodAdapter) getMethodAdapters().get( method.getName() );

        if ( adapter == null )
        { // if no adapters then just pass through to delegate.
            try
            {
                returnValue = method.invoke( getDelegate(), args );
            }
            catch ( InvocationTargetException e )
            {
                // Rethrows the delegate's own exception rather than the reflective wrapper, so
                // callers see what the delegate threw.
                throw e.getTargetException();
            }
        }
        else
        {
            // a proxy passes null for methods without arguments
            int argumentCount = ( args == null ) ? 0 : args.length;

            // adapt the arguments
            Adapter [] argumentAdapters = adapter.getArgumentAdapters();
            if ( argumentAdapters != null )
            {
                // The lengths must match exactly. For example, two adapters for a three-argument
                // call fail here, before the delegate is reached.
                if ( argumentAdapters.length != argumentCount )
                {
                    throw new NoSuchMethodException
                        ( "Argument count mismatch, expected " + argumentAdapters.length + ", got " + argumentCount );
                }

                for ( int i = 0; i < argumentCount; ++i )
                {
                    if ( argumentAdapters[ i ] != null )
                    {
                        // Adapted values overwrite the proxy's argument array in place, and that
                        // array is then passed to the delegate.
                        args[ i ] = argumentAdapters[ i ].adapt( args[ i ] );
                    }
                }
            }
            else
            {
                if ( argumentCount != 0 )
                {
                    throw new IllegalStateException
                        ( "Argument count mismatch, expected 0 arguments, got " + argumentCount );
                }
            }

            // invoke the method on the delegate
            try
            {
                returnValue = method.invoke( getDelegate(), args );
            }
            catch ( InvocationTargetException e )
            {
                throw e.getTargetException();
            }

            // adapt the return value
            if ( adapter.getReturnValueAdapter() != null )
            {
                // Runs only after a successful call; if the delegate throws, the return value is
                // never adapted.
                returnValue = adapter.getReturnValueAdapter().adapt( returnValue );
            }
        }

        return returnValue;
    }

    public void setDelegate ( Object delegate )
    {
        this.delegate = delegate;
    }

    public Object getDelegate ()
    {
        return delegate;
    }

    public void setMethodAdapters ( Map methods )
    {
        this.methodAdapters = methods;
    }

    public Map getMethodAdapters ()
    {
        return methodAdapters;
    }
}
