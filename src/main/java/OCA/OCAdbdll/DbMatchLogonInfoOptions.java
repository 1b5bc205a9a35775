/*
 * Plain data carrier holding one int, flags, which DbMatchLogonInfoOptionsHelper sends as a CORBA
 * long.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbMatchLogonInfoOptions
    implements IDLEntity
{
    public int flags;

    public DbMatchLogonInfoOptions()
    {
    }

    public DbMatchLogonInfoOptions(
        int flags)
    {
        this.flags = flags;
    }
}
