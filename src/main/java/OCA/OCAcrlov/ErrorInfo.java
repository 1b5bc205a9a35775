/*
 * Nested error record holding a code, a wide-string message and child errors of the same type,
 * marshaled by ErrorInfoHelper.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ErrorInfo
    implements IDLEntity
{
    /**
     * Must be non-null when written, with an empty array for a leaf, because the helper reads its
     * length directly.
     */
    public ErrorInfo[] childError;
    public int errCode;
    public String errmsg;

    public ErrorInfo()
    {
    }

    public ErrorInfo(
        ErrorInfo[] childError,
        int errCode,
        String errmsg)
    {
        this.childError = childError;
        this.errCode = errCode;
        this.errmsg = errmsg;
    }
}
