package com.dranetor.data.javabeans;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Wraps one bean class loaded by name, reflects over its public methods and calls them on a single
 * lazily created instance.
 */
public class BeanAgent
{
    /**
     * logger for this class
     */
    private static final Logger logger = Logger.getLogger(BeanAgent.class);

    private String       BeanNameStr_ = null;

    private Class        BeanNameClass_ = null;

    private Method[]     BeanMethodSet_ = null;

    private Object       BeanInstance_ = null;

    private String CallBackFunction_;

    public BeanAgent( String inClass )
    {
        BeanNameStr_ = inClass;
        try
        {
            // Loads the class with the caller's class loader. Any failure is logged and leaves the
            // class null, so isClass() reports false instead of the constructor throwing.
            BeanNameClass_ = Class.forName( BeanNameStr_ );
        }
        catch( Throwable e )
        {
            logger.log(Level.FATAL, "[PDoe] "+e.getMessage());
        }
    }

    public BeanAgent()
    {
        // No class is loaded here, so every method that needs the class returns null or false.
        BeanNameStr_ = "";
    }

    /**
     * Method: setBeanName
     * Return: None
     * Warning: The class, cached methods and instance of any earlier name are dropped.
     */
    public void setBeanName( String beaname )
    {
        // Loads the class for the new name. The cached method array and instance of the earlier
        // name are dropped.
        BeanNameStr_ = beaname;
        BeanNameClass_ = null;
        BeanMethodSet_ = null;
        BeanInstance_ = null;
        try
        {
            BeanNameClass_ = Class.forName( BeanNameStr_ );
        }
        catch( Throwable e )
        {
            logger.log(Level.FATAL, "[PDoe] "+e.getMessage());
        }
    }

    /**
     * Method: isClass
     * Return: true if the bean class could be loaded.
     */
    public boolean isClass()
    {
        if ( BeanNameClass_ != null )
            return true;

        return false;
    }

    /**
     * Method: getMethodParameter
     * Return: null for can't find the class!
     */
    public Class[] getMethodParameter( String methodname )
    {
        if ( BeanNameClass_ == null )
            return null;

        Method method = getMethod( methodname );

        if ( method == null )
        {
            return null;
        }

        return method.getParameterTypes();
    }

    /**
     * Method: getMethod
     * Return: null for method is NULL or invalid.
     */
    public Method getMethod( String methodname )
    {
        // The public method array, inherited ones included, is fetched once and reused. This call
        // throws NullPointerException if the class failed to load.
        if ( BeanMethodSet_ == null )
        {
            BeanMethodSet_ = BeanNameClass_.getMethods();
        }

        if( BeanMethodSet_ == null )
        {
            return null;
        }

        for( int i=0; i< BeanMethodSet_.length; i++ )
        {
            // Matching is by name only. With overloads, the first one in the reflection order
            // wins, and that order is not fixed.
            if ( BeanMethodSet_[i].getName().equals( methodname ) )
            {
                return BeanMethodSet_[i];
            }
        }

        return null;
    }

    /**
     * Method: hasReturnResultSetMethod
     * Return: TRUE for YES
     */
    public boolean hasReturnResultSetMethod()
    {
        if ( BeanNameClass_ == null )
            return false;

        // Declared methods are used here, so inherited methods do not count, unlike getMethod.
        Method[] methods = BeanNameClass_.getDeclaredMethods();

        for ( int i=0; i<methods.length; i++ )
        {
            if ( isReturnResultSet( methods[i] ) )
                return true;
        }

        return false;
    }

    /**
     * Method: isReturnResultSet
     * True only for methods whose sole modifier is public and that return a ResultSet.
     */
    private boolean isReturnResultSet( Method method )
    {
        // The modifiers must equal PUBLIC exactly. A public static, final or synchronized method
        // does not match.
        if ( ( method.getReturnType().getName().equals( "java.sql.ResultSet" ) ) &&
                 ( method.getModifiers() == Modifier.PUBLIC ) )
            return true;

        return false;
    }

    /**
     * Method: getFullName
     * Return: Exected class path for the bean.
     * Warning: No checking.
     */
    public String getFullName()
    {
        return BeanNameStr_;
    }

    /**
     * Method: getBeanClass
     * Return: null for not a class.
     * Warning: Before call it, use isClass to make sure the class name is valid.
     */
    public Class getBeanClass()
    {
        if ( isClass() )
            return BeanNameClass_;

        return null;
    }

    /**
     * Method: invokeMethod
     * Return: Result for invoke for the method.
     */
    public Object invokeMethod( String methodname, Object[] parameters ) throws Exception
    {
        if ( BeanNameClass_ == null )
        {
            return null;
        }
        if( BeanInstance_ == null )
        {
            // Needs a public no-argument constructor. The one instance is shared by every later
            // call, including the logOff callback.
            BeanInstance_ = BeanNameClass_.newInstance();
        }

        Method method = getMethod ( methodname );
        if ( method != null )
        {
            // Non-empty arguments are passed as given, with no check against the parameter types.
            if( ( parameters != null ) && ( parameters.length > 0 ) )
            {
                return method.invoke( BeanInstance_, parameters );
            }
            else
            {
                // No arguments given: fill every parameter with a default value.
                Class para[] = method.getParameterTypes();

                if ( para != null && para.length>0 )
                {
                    Object paraValue[] = new Object[para.length];
                    for ( int i=0; i<para.length; i++ )
                    {
                        // A parameter type with no listed default gets null, which fails invoke
                        // for a primitive parameter.
                        paraValue[i] = getDefaultValue( para[i] );
                    }

                    return method.invoke( BeanInstance_, paraValue);
                }
                else
                {
                    // A null argument array is accepted by Method.invoke for a method with no
                    // parameters.
                    return method.invoke( BeanInstance_, null);
                }
            }
        }

        return null;
    }

    /**
     * Method: getClasses
     * Return: class array
     * Warning: super parameter is not considered
     */
    private Class[] getClasses( Object[] parameters )
    {
        // Throws NullPointerException if any element is null, because each element's runtime class
        // is read.
        if ( parameters == null )
            return null;

        Class classes[] = new Class [parameters.length];
        Object temp = null;
        for( int i=0; i< parameters.length; i++ )
        {
            temp = parameters[i];
            classes[i] = temp.getClass();
        }
        return classes;
    }

    /**
     * We get all of methods within the class
     * Only public methods whose return type is ResultSet are listed.
     */
    public List getAvailableMethods()
    {
        List methodsList = new ArrayList();

        // Returns null, not an empty list, when the class could not be loaded.
        if ( !isClass() )
            return null;

        Method[] methods = BeanNameClass_.getDeclaredMethods();

        for ( int i=0; i<methods.length; i++ )
        {
            if ( isReturnResultSet( methods[i] ) )
                methodsList.add( methods[i].getName() );
        }

        return methodsList;
    }

    /**
     * For invoke method, it has been requested to use a default parameter.
     * For common application, we define a basic array for using.
     * 1. All number is 0
     * 2. String is empty
     * 3. boolean is false
     * 4. Date/Time is initialed date.
     */
    private Object getDefaultValue( Class sqlType )
    {
        if( sqlType == null )
        {
            return null;
        }

        String parTem = sqlType.getName();

        // Matches both the wrapper class name and the primitive name, so one default serves both.
        if (( parTem.equalsIgnoreCase( "java.lang.Byte" ) ) || ( parTem.equalsIgnoreCase( "byte" ) ))
        {
            return new Byte( "0" );
        }
        else if (( parTem.equalsIgnoreCase( "java.lang.Short" ) ) || ( parTem.equalsIgnoreCase( "short" ) ))
        {
            return new Short( "0" );
        }
        else if (( parTem.equalsIgnoreCase( "java.lang.Integer" ) ) || ( parTem.equalsIgnoreCase( "int" ) ))
        {
            return new Integer( "0" );
        }
        else if (( parTem.equalsIgnoreCase( "java.lang.Long" ) ) || ( parTem.equalsIgnoreCase( "long" ) ))
        {
            return new Long( "0" );
        }
        else if (( parTem.equalsIgnoreCase( "java.lang.Float" ) ) || ( parTem.equalsIgnoreCase( "float" ) ))
        {
            return new Float( "0" );
        }
        else if (( parTem.equalsIgnoreCase( "java.lang.Double" ) ) || ( parTem.equalsIgnoreCase( "double" ) ))
        {
            return new Double( "0" );
        }
        else if ( parTem.equalsIgnoreCase( "java.lang.String" ))
        {
            return "";
        }
        else if ( parTem.equalsIgnoreCase( "char" ))
        {
            // A char parameter receives a String, which Method.invoke rejects for a char
            // parameter.
            return "";
        }
        else if (( parTem.equalsIgnoreCase( "java.lang.Boolean" ) ) || ( parTem.equalsIgnoreCase( "boolean" ) ))
        {
            return new Boolean( false );
        }
        else if ( parTem.equalsIgnoreCase( "java.sql.Date" ))
        {
            // Zero milliseconds is the epoch, 1970-01-01 00:00:00 UTC.
            return new Date( 0 );
        }
        else if ( parTem.equalsIgnoreCase( "java.sql.Time" ))
        {
            return new Time( 0 );
        }
        else if ( parTem.equalsIgnoreCase( "java.sql.Timestamp" ))
        {
            return new Timestamp( 0 );
        }
        else if ( parTem.equalsIgnoreCase( "java.math.BigDecimal" ))
        {
            return new BigDecimal( 0 );
        }

        return null;
    }

    /**
     * Method: hasSpecificMethod
     * Return: TRUE for finded the method.
     */
    public boolean hasSpecificMethod( String methodName )
    {
        // Shares the method cache with getMethod and returns false when no class is loaded.
        if ( BeanNameClass_ == null )
            return false;

        if ( BeanMethodSet_ == null )
        {
            BeanMethodSet_ = BeanNameClass_.getMethods();
        }

        if( BeanMethodSet_ == null )
        {
            return false;
        }

        for( int i=0; i< BeanMethodSet_.length; i++ )
        {
            if ( BeanMethodSet_[i].getName().equals( methodName ) )
            {
                return true;
            }
        }

        return false;
    }

    public String getCallBackFunction_()
    {
        return CallBackFunction_;
    }

    public void setCallBackFunction_( String string )
    {
        CallBackFunction_ = string;
    }

    public void logOff()
    {
        try
        {
            if ( BeanNameClass_ == null )
            {
                return;
            }

            // Calls the method named by setCallBackFunction_ with default arguments. Any
            // exception, including a missing class or an unset name, is silently ignored.
            invokeMethod( getCallBackFunction_(), null );
        }
        catch ( Exception iae )
        {
        }
    }

}
