/*
 * Plain data carrier holding one int, version, which DbInitializationInfoHelper marshals as a
 * CORBA long.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbInitializationInfo
    implements IDLEntity
{
    public int version;

    public DbInitializationInfo()
    {
    }

    public DbInitializationInfo(
        int version)
    {
        this.version = version;
    }
}
