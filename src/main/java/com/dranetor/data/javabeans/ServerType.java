/*
 * Defines a closed set of server type constants, each wrapping a fixed number. The private
 * constructor means no other instances can exist, so constants can be compared with == and their
 * numbers read through getDbTypeNo.
 */
package com.dranetor.data.javabeans;

public class ServerType
{

    /**
     * Numbers run from 0 to 28 with no repeats, so each constant has a distinct getDbTypeNo value.
     */
    public static final ServerType UNKNOWN = new ServerType(0);
    // common server types.
    public static final ServerType MICROSOFT = new ServerType(1);
    public static final ServerType MERANTWIREMS = new ServerType(2);
    public static final ServerType MERANTORACLE = new ServerType(3);
    public static final ServerType MERANTWIREORACLE = new ServerType(4);
    public static final ServerType OORACLE = new ServerType(5);
    public static final ServerType MSORACLE = new ServerType(6);
    public static final ServerType VSORACLE = new ServerType(7);
    public static final ServerType MERANTINFORMIX = new ServerType(8);
    public static final ServerType MERANTWIREINFORMIX = new ServerType(9);
    public static final ServerType INFINFORMIX = new ServerType(10);
    public static final ServerType MERANTSYBASE = new ServerType(11);
    public static final ServerType MERANTWIRESYBASE = new ServerType(12);
    public static final ServerType SSYBASE = new ServerType(13);
    public static final ServerType MERANTDB2 = new ServerType(14);
    public static final ServerType MERANTWIREDB2 = new ServerType(15);
    public static final ServerType IBMDB2 = new ServerType(16);
    public static final ServerType ACCESS = new ServerType(17);
    public static final ServerType FOXPRO = new ServerType(18);
    public static final ServerType BTRIEVE = new ServerType(19);
    public static final ServerType LOTUSNOTES = new ServerType(20);
    public static final ServerType PEOPLESOFT = new ServerType(21);
    public static final ServerType JDEDWARDS = new ServerType(22);
    public static final ServerType MERANTXML = new ServerType(23);
    public static final ServerType JNDISERVER = new ServerType(24);
    public static final ServerType BEST = new ServerType(25);
    /**
     * LAST is 26, but the two custom types after it take 27 and 28, so a range check that stops at
     * LAST excludes them.
     */
    public static final ServerType LAST = new ServerType(26);

    // custom server types.
    public static final ServerType OORACLE9 = new ServerType(27);
    public static final ServerType WEBSPHERE = new ServerType(28);

    /**
     * There is no equals or hashCode override, so equality is by identity, with one instance per
     * number.
     */
    private int dbTypeNo;

    private ServerType(int dbType)
    {
        dbTypeNo = dbType;
    }

    public int getDbTypeNo()
    {
        return dbTypeNo;
    }

}
