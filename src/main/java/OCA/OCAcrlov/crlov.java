/*
 * Remote crlov type: crlovOperations plus CORBA object identity and IDL marshaling.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface crlov
    extends crlovOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
