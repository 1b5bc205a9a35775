/*
 * Struct for one database error: its DbError code, message and native code, plus nested child
 * errors, which form a tree.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbErrorInfo
    implements IDLEntity
{
    /**
     * An empty array ends the nesting; DbErrorInfoHelper writes its length first, so it must not
     * be null.
     */
    public DbErrorInfo[] childError;
    public DbError errCode;
    public String errmsg;
    public int nativeCode;

    public DbErrorInfo()
    {
    }

    public DbErrorInfo(
        DbErrorInfo[] childError,
        DbError errCode,
        String errmsg,
        int nativeCode)
    {
        this.childError = childError;
        this.errCode = errCode;
        this.errmsg = errmsg;
        this.nativeCode = nativeCode;
    }
}
