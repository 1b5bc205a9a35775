/*
 * Combines the DbDLL operations with the CORBA object and IDL entity types.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface DbDLL
    extends DbDLLOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
