/*
 * Declares the remote object type that joins the JavaServerOperations, DbDLL and crlov operation
 * sets into one CORBA object.
 */
package OCA.OCAjavaserver;

import OCA.OCAcrlov.crlov;
import OCA.OCAdbdll.DbDLL;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface JavaServer
    extends JavaServerOperations,
        DbDLL,
        crlov,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
