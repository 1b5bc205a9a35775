/*
 * Plain data record holding an array of parameter infos, an array of DbValue input values and an
 * int count, each set independently by the constructor.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbQueryDefinition2
    implements IDLEntity
{
    public int nParameters;
    public DbParameterInfo[] parameters;
    public DbValue[] parameterInputValues;

    public DbQueryDefinition2()
    {
    }

    public DbQueryDefinition2(
        int nParameters,
        DbParameterInfo[] parameters,
        DbValue[] parameterInputValues)
    {
        this.nParameters = nParameters;
        this.parameters = parameters;
        this.parameterInputValues = parameterInputValues;
    }
}
