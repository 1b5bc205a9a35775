/*
 * Plain data carrier pairing logonProperties, sent as a wide string, with binaryData. binaryData
 * is a byte array whose reference the constructor keeps as given.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbLogonInfo
    implements IDLEntity
{
    public String logonProperties;
    public byte[] binaryData;

    public DbLogonInfo()
    {
    }

    public DbLogonInfo(
        String logonProperties,
        byte[] binaryData)
    {
        this.logonProperties = logonProperties;
        this.binaryData = binaryData;
    }
}
