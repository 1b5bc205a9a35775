/*
 * Plain data record with support flags, a category count and one DbServerFunctionCategory, which
 * in turn nests function and argument records.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbServerFunctionSupportInfo
    implements IDLEntity
{
    public int supportFlags;
    public int nCategories;
    public DbServerFunctionCategory categories;

    public DbServerFunctionSupportInfo()
    {
    }

    public DbServerFunctionSupportInfo(
        int supportFlags,
        int nCategories,
        DbServerFunctionCategory categories)
    {
        this.supportFlags = supportFlags;
        this.nCategories = nCategories;
        this.categories = categories;
    }
}
