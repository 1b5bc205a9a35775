/*
 * Plain data record for one function category: an id, a name, a count and a single
 * DbServerFunctionInfo.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbServerFunctionCategory
    implements IDLEntity
{
    public int categoryId;
    public String categoryName;
    /**
     * Set and sent as its own field; nothing here derives it from functions.
     */
    public int nFunctions;
    public DbServerFunctionInfo functions;

    public DbServerFunctionCategory()
    {
    }

    public DbServerFunctionCategory(
        int categoryId,
        String categoryName,
        int nFunctions,
        DbServerFunctionInfo functions)
    {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.nFunctions = nFunctions;
        this.functions = functions;
    }
}
