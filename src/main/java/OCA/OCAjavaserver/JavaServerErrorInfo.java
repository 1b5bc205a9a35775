/*
 * Describes an error as a tree: each node has an error code, a message and an array of child
 * errors, which is empty at the leaves.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class JavaServerErrorInfo
    implements IDLEntity
{
    public JavaServerErrorInfo[] childError;
    public JavaServerError errCode;
    public String errmsg;

    public JavaServerErrorInfo()
    {
    }

    public JavaServerErrorInfo(
        JavaServerErrorInfo[] childError,
        JavaServerError errCode,
        String errmsg)
    {
        this.childError = childError;
        this.errCode = errCode;
        this.errmsg = errmsg;
    }
}
