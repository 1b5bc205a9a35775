/*
 * Plain data record describing one server function: an id, a name, a return type, an argument
 * count, a single argument record, additional info and an integer of flags.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbServerFunctionInfo
    implements IDLEntity
{
    public int functionId;
    public String functionName;
    public DbValueType returnType;
    /**
     * Sent as its own long; the constructor takes it as given and does not compute it from
     * arguments.
     */
    public int nArguments;
    public DbServerFnArgumentInfo arguments;
    public DbServerFnAdditionalInfo additionalInfo;
    public int flags;

    public DbServerFunctionInfo()
    {
    }

    public DbServerFunctionInfo(
        int functionId,
        String functionName,
        DbValueType returnType,
        int nArguments,
        DbServerFnArgumentInfo arguments,
        DbServerFnAdditionalInfo additionalInfo,
        int flags)
    {
        this.functionId = functionId;
        this.functionName = functionName;
        this.returnType = returnType;
        this.nArguments = nArguments;
        this.arguments = arguments;
        this.additionalInfo = additionalInfo;
        this.flags = flags;
    }
}
