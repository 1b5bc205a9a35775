/*
 * Wraps a single int handle as a struct.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbBindingHandle
    implements IDLEntity
{
    public int handle;

    public DbBindingHandle()
    {
    }

    public DbBindingHandle(
        int handle)
    {
        this.handle = handle;
    }
}
