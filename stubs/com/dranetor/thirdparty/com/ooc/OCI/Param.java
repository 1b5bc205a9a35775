/*
 * Stand-in for the ORBacus OCI struct com.ooc.OCI.Param, which the bundled ORB (Apache Yoko) does
 * not have (its OCI parameters are plain strings): a named parameter whose value is an Any, as the
 * FSSL configuration (FSSL.Config) builds them.
 */
package com.dranetor.thirdparty.com.ooc.OCI;

public final class Param implements com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
    public String name;
    public com.dranetor.thirdparty.org.omg.CORBA.Any value;

    public Param()
    {
    }

    public Param(String name, com.dranetor.thirdparty.org.omg.CORBA.Any value)
    {
        this.name = name;
        this.value = value;
    }
}
